package app.article2

import android.view.View
import info.body.InfoViewAction
import app.ui4.UiHelpers

internal class LinkClickHandler(
    private val link: InfoViewAction,
    private val index: Int,
) : (View) -> Unit {
    /**
     * Index 0 is the primary button and 1 the secondary. Both open the action's link in the same
     * way.
     */
    override fun invoke(v: View) {
        when (index) {
            0 -> UiHelpers.openUrl(v.context, link.link)
            else -> UiHelpers.openUrl(v.context, link.link)
        }
    }
}
