/*
 * A no-argument function that returns the list it was built with.
 */
package app.collections

import kotlin.jvm.internal.Lambda

class ListSupplier(
    private val items: List<*>,
    private val archetype: Int,
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? = items
}
