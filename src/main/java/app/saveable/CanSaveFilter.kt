/*
 * Treats every value as saveable when the holder has no parent registry.
 */
package app.saveable

class CanSaveFilter(val holder: RegistryHolder) : Function1<Any, Boolean> {
    override fun invoke(p1: Any): Boolean {
        return holder.parentRegistry?.canBeSaved(p1) ?: true
    }
}
