package app.tabs

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.helpers.viewModelDelegate
import com.google.android.material.tabs.TabLayout
import cz.penny.app.R
import app.error.WrappedErrorException
import digital.riag.appsolution.tabpage.presentation.TabPageActivity
import do_.Logger
import app.ui.hide
import app.ui3.readArgument
import javax.inject.Inject
import jc.ScreenKeys
import kotlinx.coroutines.launch
import lg.ContentHost
import app.base.NetworkState
import p6.ApiFailure
import p6.ApiResult
import p6.ApiSuccess
import info.body.InfoView
import xi.TabPageBinding
import yi.TabPageComponent

class TabPageFragment : Fragment(R.layout.fragment_tabpage) {
    private val binding by viewModelDelegate(TabPageBinding::bind)
    private val viewModel: TabPageViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var networkState: NetworkState
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var adapter: TabPagerAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before anything touches viewModel, because its lazy factory reads
        // viewModelFactory.
        TabPageComponent.get(requireActivity()).inject(this)
        binding.viewPager.reduceSwipeSensitivity()
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.accent))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refreshTabPage()
        }
        // Swipe-to-refresh treats the pager as scrolled while scrollY > 0, so a pull starts only
        // at the top.
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            binding.viewPager.scrollY > 0
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page change disables refresh and stops any running spinner. bindState
                // disables it too.
                binding.refreshLayout.isEnabled = false
                binding.refreshLayout.isRefreshing = false
                val arrayShow = adapter?.getScreenshotAction(position)
                val codenameShow = adapter?.getCodename(position)
                arrayShow?.carry(null)
                codenameShow?.carry(null)
            }
        })

        // The retry button in bindState calls this with true instead of false.
        viewModel.loadTabPage(readArgument("CODENAME"), false)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    binding.viewPager.currentItem = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        lifecycleScope.launch {
            viewModel.state.collect { state ->
                bindState(state)
            }
        }

        lifecycleScope.launch {
            // The first value toggles the loading overlay. The second drives the refresh spinner.
            viewModel.loading.collect { data ->
                if (data.first) {
                    binding.loadingView.visibility = View.VISIBLE
                } else {
                    binding.loadingView.visibility = View.GONE
                }
                binding.refreshLayout.isRefreshing = data.second
            }
        }

        lifecycleScope.launch {
            // Connecting only hides the status view. A lost connection never shows it from here.
            networkState.collect { data ->
                if (data.isConnected) {
                    binding.statusView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Every state first hides tabs and pager and shows the status view, so only the status view's
     * content differs per state.
     */
    private fun bindState(state: ApiResult<InfoView>) {
        binding.refreshLayout.isEnabled = false
        binding.statusView.visibility = View.VISIBLE
        binding.loadingView.hide()
        binding.tabLayout.hide()
        binding.viewPager.hide()
        when (state) {
            is ApiSuccess -> {
                state.data.run {
                    binding.statusView.showState(title, subtitle, image, action?.title, null)
                    // The button gets a click action only when the action has a link.
                    action?.link?.let { link ->
                        binding.statusView.setOnButtonClickListener {
                            link.open()
                        }
                    }
                }
            }
            is ApiFailure -> {
                state.error.run {
                    Logger.i(this)
                    // WrappedErrorException shows the generic error. Any other error is shown as
                    // offline.
                    when (this) {
                        is WrappedErrorException -> {
                            binding.statusView.showGenericError()
                        }

                        else -> {
                            binding.statusView.showOfflineError()
                        }
                    }
                    updateTitle("")
                    // A retry shows the loading overlay, reloads with true and hides the status
                    // view until the next state arrives.
                    binding.statusView.setOnButtonClickListener {
                        binding.loadingView.visibility = View.VISIBLE
                        viewModel.loadTabPage(readArgument("CODENAME"), true)
                        binding.statusView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun updateTitle(title: String) {
        val hostActivity = activity
        // The window title is set only inside TabPageActivity. Any ContentHost also gets the tab
        // title, keyed by "tabpage" and the CODENAME argument.
        if (hostActivity == null || hostActivity is TabPageActivity) {
            requireActivity().title = title
        }
        (hostActivity as? ContentHost)?.setTabTitle(
            ScreenKeys.build("tabpage", readArgument("CODENAME")),
            title
        )
    }

    companion object
}

/**
 * Triples the touch slop of the pager's inner RecyclerView (looked up by its field names)
 * so that horizontal swipes start less easily.
 */
private fun ViewPager2.reduceSwipeSensitivity() {
    // If a field is missing or has another type, the exception is logged and the pager keeps its
    // default slop.
    try {
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("z")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("n0")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // A slop of 8 px becomes 24 px.
        touchSlopField.set(recyclerView, touchSlop * 3)
    } catch (e: Exception) {
        Logger.w("reduceSwipeSensitivity failed", e)
    }
}
