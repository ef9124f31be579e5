/*
 * A deferred click action that opens a content card's link through the widget link opener, and
 * skips cards that have no link.
 */
package app.content3

import android.content.Context
import app.content2.ContentCard
import app.widgets.openWidgetLink

class OpenItemAction(private val item: ContentCard, private val context: Context, private val variant: Int) : Function0<Unit> {

    override fun invoke() {
        val link = item.link
        if (link != null) {
            openWidgetLink(context, link)
        }
    }
}
