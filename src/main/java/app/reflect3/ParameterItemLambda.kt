/*
 * Maps a parameter item to its value through toValue, as a function object.
 */
package app.reflect3

import descriptors.ParameterItem

object ParameterItemLambda : (ParameterItem) -> Any? {

    override fun invoke(p1: ParameterItem): Any? {
        return p1.toValue()
    }
}
