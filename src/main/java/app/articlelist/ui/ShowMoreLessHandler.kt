/*
 * Reports show-more or show-less toggles of a filter group as tracking events, passing the group's
 * name.
 */
package app.articlelist.ui

import tracking.FilterAction

class ShowMoreLessHandler(private val fragment: ArticleFilterFragment) : (Boolean, String) -> Unit {

    override fun invoke(p1: Boolean, name: String) {
        val action = if (p1) FilterAction.ShowMore else FilterAction.ShowLess
        fragment.trackEvent(action, name)
    }
}
