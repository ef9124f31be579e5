/*
 * Binds the tab page, whose root must itself be the SwipeRefreshLayout. The four other views are
 * found under that root, and the refresh layout is returned as the binding's root.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import cz.penny.app.R
import digital.riag.appsolution.common.view.StatusView

/** View binding of layout fragment_tabpage (written by hand): the tabs over their pager, pull to refresh, status and loading. */
class TabPageBinding(
    @JvmField val refreshLayout: SwipeRefreshLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val statusView: StatusView,
    @JvmField val loadingView: ProgressBar,
) : ViewBinding {
    override fun getRoot(): View = refreshLayout

    companion object {
        /**
         * Each lookup asserts non-null, so a missing id throws NullPointerException at bind time.
         * A root of another type throws ClassCastException before any lookup runs.
         */
        @JvmStatic
        fun bind(view: View) = TabPageBinding(
            view as SwipeRefreshLayout, view.findViewById<TabLayout>(R.id.tabLayout)!!, view.findViewById<ViewPager2>(R.id.viewPager)!!,
            view.findViewById<StatusView>(R.id.statusView)!!, view.findViewById<ProgressBar>(R.id.loadingView)!!,
        )
    }
}
