/*
 * Reports as a boxed Boolean whether a captured list scroll state has moved.
 */
package app.articles.ui

import kotlin.jvm.internal.Lambda
import scroll.ListScrollState

class ViewEnabledCheck(val listState: ListScrollState, val index: Int) : Lambda<Any>(0), () -> Any {
    fun hasItems(): Boolean {
        // Indexes 0 and 1 ask isScrolled(); other indexes need position.index above 0, so index 0
        // gives false.
        return if (index == 0) listState.isScrolled() else if (index == 1) listState.isScrolled() else listState.position.index > 0
    }

    override fun invoke(): Any {
        return hasItems()
    }
}
