/*
 * Returns the element type of an array class, or null for any non-array class.
 */
package app.reflect

object ComponentTypeGetter : Function1<Class<*>, Class<*>?> {
    override fun invoke(p1: Class<*>): Class<*>? {
        return p1.componentType
    }
}
