/*
 * A hand-written ViewBinding for the content page. It holds the root CoordinatorLayout and three
 * child views, and bind leaves building the instance from a view to ContentPageBinder.BINDER.
 */
package digital.riag.appsolution.contentpage.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import app.article2.ContentPageBinder
import digital.riag.appsolution.common.view.StatusView
import digital.riag.appsolution.contentpage.presentation.ContentPageSuccessScreenView

/** View binding of layout fragment_contentpage (written by hand): loading, status and the page's widgets. */
class FragmentContentpageBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val contentLoadingView: ProgressBar,
    @JvmField val contentStatusView: StatusView,
    @JvmField val contentpageTopLevel: ContentPageSuccessScreenView,
) : ViewBinding {
    /**
     * Returns the narrower CoordinatorLayout type, so callers reach coordinator features without
     * casting.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * Lets Java code call FragmentContentpageBinding.bind(view) as a static method, in the
         * same form as generated bindings.
         */
        @JvmStatic
        fun bind(view: View): FragmentContentpageBinding = ContentPageBinder.BINDER(view)
    }
}
