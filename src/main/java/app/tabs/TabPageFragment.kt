/*
 * Shows a tab page chosen by the "CODENAME" argument. The page is a ViewPager2 of tab fragments
 * with a TabLayout strip inside a swipe-to-refresh layout, plus a status view for info and errors.
 * onViewCreated sets viewModelFactory, tunes the pager, starts a load and collects the view
 * model's state and loading flows for the view's lifetime. bindState and showResult decide which
 * of the loading view, status view, strip and pager are visible. updateTitle pushes the title to
 * the host activity.
 */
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
import app.error.AppException
import app.routing.RouteUtil
import app.widgets.openWidgetLink
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import cz.penny.app.R
import app.error.WrappedErrorException
import digital.riag.appsolution.MainActivity
import digital.riag.appsolution.tabpage.presentation.TabPageActivity
import logging.Logger
import views.hide
import kotlinx.coroutines.launch
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import info.body.InfoView
import databinding.TabPageBinding
import tabpageinjection.TabPageComponentHolder

class TabPageFragment : Fragment(R.layout.fragment_tabpage) {
    private val binding by viewBinding(TabPageBinding::bind)
    private val viewModel: TabPageViewModel by viewModels { viewModelFactory }
    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate only calls
     * this factory lazily on first access.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var adapter: TabPagerAdapter? = null
    /**
     * Kept so the previous mediator can be detached before a new one links the strip to a new
     * adapter.
     */
    private var mediator: TabLayoutMediator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModelFactory = TabPageComponentHolder.get(requireActivity()).viewModelFactory
        // Makes horizontal swipes start less easily, so vertical gestures reach the refresh layout
        // more often.
        binding.viewPager.reduceSwipeSensitivity()
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.accent))
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadTabPage(requireArguments().getString("CODENAME"), true)
        }
        // Pull-to-refresh only starts while the pager's scrollY is 0. Any positive value lets the
        // child keep the gesture.
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            binding.viewPager.scrollY > 0
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Each page change keeps refresh enabled and stops any running spinner. bindState
                // disables it outside a page with tabs.
                binding.refreshLayout.isEnabled = true
                binding.refreshLayout.isRefreshing = false
            }
        })

        // The first load passes false, while pull-to-refresh and the error retry pass true.
        viewModel.loadTabPage(requireArguments().getString("CODENAME"), false)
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

        viewLifecycleOwner.lifecycleScope.launch {
            // bindState relies on every emission being a TabState, because the cast throws
            // otherwise.
            viewModel.state.collect { state ->
                bindState(state as TabState)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The flag drives the refresh spinner.
            viewModel.loading.collect { data -> binding.refreshLayout.isRefreshing = data as Boolean }
        }
    }

    /**
     * Loading shows the loading view alone; a page shows its tabs (the strip from two tabs on)
     * and its info, if any; an error its status.
     */
    private fun bindState(state: TabState) {
        when (state) {
            is LoadingState -> {
                // Refresh is disabled during loading, so pull-to-refresh cannot stack a second
                // load.
                binding.refreshLayout.isEnabled = false
                binding.statusView.hide()
                binding.loadingView.visibility = View.VISIBLE
                binding.tabLayout.hide()
                binding.viewPager.hide()
                updateTitle("")
            }
            is SuccessState -> {
                updateTitle(state.tabPage.title)
                val tabs = state.tabPage.tabs
                // With null tabs, the pager, strip and loading view keep their previous state. For
                // example, the loading view stays visible after LoadingState unless pageInfo
                // follows.
                if (tabs != null) {
                    binding.refreshLayout.isEnabled = true
                    // A fresh adapter on each success drops the fragments of the previous tabs.
                    adapter = TabPagerAdapter(tabs, this)
                    binding.viewPager.adapter = adapter
                    // Jumps to the view model's position without animation, so the pager does not
                    // scroll visibly from page 0.
                    binding.viewPager.setCurrentItem(state.currentTabPosition, false)
                    // The strip is shown only for more than one tab, so one tab hides it and three
                    // tabs show it.
                    binding.tabLayout.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
                    mediator?.detach()
                    mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = tabs[position].title }.also { it.attach() }
                    binding.statusView.hide()
                    binding.loadingView.hide()
                    binding.viewPager.visibility = View.VISIBLE
                }
                // When present, pageInfo goes through showResult, which hides the strip and pager
                // set up above. The info therefore replaces the tabs.
                state.tabPage.pageInfo?.let { showResult(ApiSuccess(it)) }
            }
            is ErrorState -> showResult(ApiFailure(state.exception))
        }
    }

    /**
     * Switches to the status view alone and disables refresh. On success it is filled from an
     * InfoView whose button opens the action link. On failure the error is logged and a generic or
     * offline message is shown, whose button reloads.
     */
    private fun showResult(state: ApiResult<AppException, InfoView>) {
        binding.refreshLayout.isEnabled = false
        binding.statusView.visibility = View.VISIBLE
        binding.loadingView.hide()
        binding.tabLayout.hide()
        binding.viewPager.hide()
        when (state) {
            is ApiSuccess -> {
                state.data.run {
                    binding.statusView.showState(title, subtitle, image, action?.title, null)
                    // Without an action link no listener is set here, so any listener set earlier
                    // on the status view stays.
                    action?.link?.let { link ->
                        binding.statusView.setOnButtonClickListener {
                            openWidgetLink(requireContext(), link)
                        }
                    }
                }
            }
            is ApiFailure -> {
                state.error.run {
                    Logger.error(this)
                    // WrappedErrorException shows the generic error, and every other AppException
                    // shows the offline one.
                    when (this) {
                        is WrappedErrorException -> {
                            binding.statusView.showGenericError()
                        }

                        else -> {
                            binding.statusView.showOfflineError()
                        }
                    }
                    updateTitle("")
                    binding.statusView.setOnButtonClickListener {
                        // Retry shows the loading view and hides the status view right away,
                        // before the view model emits a new state.
                        binding.loadingView.visibility = View.VISIBLE
                        viewModel.loadTabPage(requireArguments().getString("CODENAME"), true)
                        binding.statusView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun updateTitle(title: String) {
        val hostActivity = activity
        // The activity title is set for a TabPageActivity host. A MainActivity host instead
        // receives the title keyed by the route built from "tabpage" and the codename.
        if (hostActivity == null || hostActivity is TabPageActivity) {
            requireActivity().title = title
        }
        (hostActivity as? MainActivity)?.setTabTitle(
            RouteUtil.buildRoute("tabpage", requireArguments().getString("CODENAME")),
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
    try {
        // Reads private fields by name through reflection. If a field is missing or a cast fails,
        // the catch logs the error and the default slop stays.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView
        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Triples the slop, so a slop of 8 px becomes 24 px of movement before a drag starts.
        touchSlopField.set(recyclerView, touchSlop * 3)
    } catch (e: Exception) {
        Logger.error(e, "reduceSwipeSensitivity failed")
    }
}
