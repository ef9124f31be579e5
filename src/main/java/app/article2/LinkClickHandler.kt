/*
 * Opens the link of an info view action using the clicked view's context; both index branches make
 * the same call.
 */
package app.article2

import android.view.View
import info.body.InfoViewAction
import app.widgets.openWidgetLink

internal class LinkClickHandler(
    private val link: InfoViewAction,
    private val index: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (index) {
            0 -> openWidgetLink(v.context, link.link)
            else -> openWidgetLink(v.context, link.link)
        }
    }
}
