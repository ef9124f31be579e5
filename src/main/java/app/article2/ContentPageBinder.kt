/*
 * Builds a FragmentContentpageBinding from the content page's root view. It looks up three
 * required children in a fixed order: the loading bar, then the status view, then the success
 * screen. The first one it cannot find stops the binding with an exception. BINDER is one shared
 * instance that serves as the binding function.
 */
package app.article2

import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import cz.penny.app.R
import digital.riag.appsolution.common.view.StatusView
import digital.riag.appsolution.contentpage.databinding.FragmentContentpageBinding
import digital.riag.appsolution.contentpage.presentation.ContentPageSuccessScreenView

class ContentPageBinder : Function1<View, FragmentContentpageBinding> {

    companion object {
        @JvmField
        val BINDER: Function1<View, FragmentContentpageBinding> = ContentPageBinder()
    }

    override fun invoke(view: View): FragmentContentpageBinding {
        // The id is set before each lookup, so the exception names the view that was actually
        // missing. For example, a missing status view reports contentStatusView.
        var id = R.id.contentLoadingView
        val loadingView: ProgressBar? = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (loadingView != null) {
            id = R.id.contentStatusView
            val statusView: StatusView? = ViewBindings.findChildViewById<StatusView>(view, id)
            if (statusView != null) {
                id = R.id.contentSuccessScreenView
                val successView: ContentPageSuccessScreenView? =
                    ViewBindings.findChildViewById<ContentPageSuccessScreenView>(view, id)
                if (successView != null) {
                    // The root itself is cast to CoordinatorLayout, so a root of another type
                    // fails with a cast error rather than the missing-view message.
                    return FragmentContentpageBinding(view as CoordinatorLayout, loadingView, statusView, successView)
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }
}
