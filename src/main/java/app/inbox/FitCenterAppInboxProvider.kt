/*
 * Adjusts the Exponea SDK's default app inbox views after the superclass builds them. The detail
 * view's image is scaled to fit and centered. The list view gets an item click listener built from
 * a default list item style.
 */
package app.inbox

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.exponea.sdk.models.MessageItem
import com.exponea.sdk.services.DefaultAppInboxProvider
import com.exponea.sdk.view.AppInboxDetailView
import com.exponea.sdk.view.AppInboxListView
import com.exponea.style.AppInboxListViewStyle

class FitCenterAppInboxProvider : DefaultAppInboxProvider() {

    override fun getAppInboxDetailView(context: Context, messageId: String): View {
        // The cast throws ClassCastException if the superclass returns any View other than an
        // AppInboxDetailView.
        val view = super.getAppInboxDetailView(context, messageId) as AppInboxDetailView
        view.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return view
    }

    override fun getAppInboxListView(
        context: Context,
        onItemClicked: (MessageItem, Int) -> Unit
    ): View {
        val view = super.getAppInboxListView(context, onItemClicked) as AppInboxListView
        // The listener takes the item settings of a newly created default style plus the context,
        // and is applied on top of the superclass's onItemClicked setup.
        view.listView.j(ItemClickListener(AppInboxListViewStyle().item, context))
        return view
    }
}
