/*
 * Shows one content page, chosen by the codename passed to newInstance, and renders the view
 * model's state into a widget list, a loading view or a status view. onCreate sets
 * viewModelFactory and then starts the load, so the factory exists before the viewModels delegate
 * first needs it. Each state emission is both rendered and turned into a screen brightness mode.
 * onPause restores the user's brightness and onResume applies the mode again. The toolbar title
 * goes either to a ContentPageActivity action bar or to a MainActivity tab, depending on the host.
 */
package app.article2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import cz.penny.app.R
import digital.riag.appsolution.contentpage.databinding.FragmentContentpageBinding
import digital.riag.appsolution.contentpage.presentation.ContentPageActivity
import app.content2.ContentPage
import app.content2.LoyaltyCardLoggedIn
import app.di.ContentPageInjector
import app.dsl.ScreenMode
import app.error.AppException
import app.error.WrappedErrorException
import app.routing.RouteUtil
import app.ui.AppHelpers
import digital.riag.appsolution.MainActivity
import info.body.InfoView
import logging.Logger
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess

class ContentPageFragment : Fragment(R.layout.fragment_contentpage) {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal val viewModel: MainViewModel by viewModels { viewModelFactory }
    private val binding: FragmentContentpageBinding by viewBinding(FragmentContentpageBinding::bind)
    /**
     * Missing arguments count as false, and newInstance sets true only for the codename
     * "articleCategories".
     */
    private val isCategory: Boolean by lazy { arguments?.getBoolean(ARG_CATEGORY) ?: false }

    companion object {
        private const val ARG_CODENAME = "CODENAME"
        private const val ARG_CATEGORY = "category"

        /** The content page of codename as the page at position of the tab pager (-1 outside it). */
        @JvmStatic
        fun newInstance(position: Int, codename: String) = ContentPageFragment().apply {
            arguments = bundleOf("ARG_POSITION" to position, ARG_CODENAME to codename, ARG_CATEGORY to (codename == "articleCategories"))
        }
    }

    fun isListScrollable(): Boolean {
        // A null list state counts as not scrollable.
        return binding.contentpageTopLevel.listState?.canScrollBackward ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before viewModel is first read on the next line, because the viewModels
        // delegate reads viewModelFactory on its first access.
        viewModelFactory =
            ContentPageInjector.holder.get(requireActivity()).viewModelFactory.get()
        // Throws if the fragment was created without a codename argument.
        viewModel.load(requireArguments().getString(ARG_CODENAME)!!, false, false)
    }

    override fun onPause() {
        super.onPause()
        AppHelpers.setScreenBrightness(requireActivity(), ScreenMode.USER_DEFAULT)
    }

    override fun onResume() {
        super.onResume()
        // Needed because onPause resets brightness to USER_DEFAULT.
        updateScreenMode(viewModel.state.value as CartState?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView = binding.contentpageTopLevel
        listView.category = isCategory
        // The observer runs only while the view lifecycle is active, so rendering never touches a
        // destroyed binding.
        viewModel.state.observe(viewLifecycleOwner) { renderState(it as CartState?); updateScreenMode(it as CartState?) }
        with(binding.contentpageTopLevel) {
            hideMenu = requireActivity().intent.getBooleanExtra("HIDE_MENU", false)
            onLogout = ::logout
            // Each quantity update builds a fresh CartActionHandler for this fragment.
            updateShoppingListQuantity = { article, update -> CartActionHandler(this@ContentPageFragment, 0).invoke(article, update) }
            showSnackBar = { message -> Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show() }
            onPullRefresh = { viewModel.refresh() }
        }
    }

    private fun logout() {
        viewModel.logout()
    }

    // Full brightness while a logged-in loyalty card is shown, the user's setting otherwise.
    fun updateScreenMode(state: CartState?) {
        // A null or non-Success state falls back to USER_DEFAULT.
        val screenMode = (state as? Success)?.contentPage?.screenModeByBanners()
            ?: ScreenMode.USER_DEFAULT
        AppHelpers.setScreenBrightness(requireActivity(), screenMode)
    }

    private fun ContentPage.screenModeByBanners(): ScreenMode {
        // Null items count as an empty list, so such a page keeps USER_DEFAULT.
        val hasLoyaltyCard = this.items.orEmpty().any { it is LoyaltyCardLoggedIn }
        return if (hasLoyaltyCard) {
            ScreenMode.MAX
        } else {
            ScreenMode.USER_DEFAULT
        }
    }

    fun setToolbarTitle(s: String) {
        val activity = activity
        // When activity is null, both branches are entered, but the safe calls make them do
        // nothing.
        if (activity == null || activity is ContentPageActivity) {
            (activity as ContentPageActivity?)?.supportActionBar?.title = s
        }
        if (activity == null || activity is MainActivity) {
            // Without a codename the tab title is left unchanged. Category pages use the fixed key
            // "articlecategories" and other pages use the route built from the codename.
            val codename = arguments?.getString(ARG_CODENAME) ?: return
            (activity as MainActivity?)?.setTabTitle(
                if (isCategory) "articlecategories" else RouteUtil.buildRoute("contentpage", codename),
                s,
            )
        }
    }

    /** Loading shows the loading view; a page shows its widgets, or its status when it has none; an error its status. */
    fun renderState(cartState: CartState?) {
        // Only Empty and Blank show the loading view; every other state, including null, hides it.
        binding.contentLoadingView.visibility = if (cartState is Empty || cartState is Blank) View.VISIBLE else View.GONE
        // The status view and the refresh indicator are reset on every render, so nothing from the
        // previous state stays on screen.
        binding.contentStatusView.visibility = View.GONE
        binding.contentpageTopLevel.refreshing = false
        if (cartState is Success) {
            setToolbarTitle(cartState.contentPage.title ?: "")
            // A non-null item list replaces the widgets. A null list falls back to the page's
            // infoView as a status, and when that is also null nothing further is shown.
            @Suppress("UNCHECKED_CAST")
            val items = cartState.contentPage.items as List<app.content2.ContentItem>?
            if (items != null) binding.contentpageTopLevel.contentPageItems = items
            else cartState.contentPage.infoView?.let { showStatus(ApiSuccess(it)) }
        } else if (cartState is ErrorWithException) {
            // Other states, such as null, leave only the reset views.
            showStatus(ApiFailure(cartState.exception))
        }
    }

    fun showStatus(state: ApiResult<AppException, InfoView>) {
        // Every status makes the status view visible and hides loading.
        binding.contentStatusView.visibility = View.VISIBLE
        binding.contentLoadingView.visibility = View.GONE
        when (state) {
            is ApiFailure -> {
                val error = state.error
                Logger.error(error)
                // A WrappedErrorException shows the generic error, and any other AppException
                // shows the offline error.
                if (error is WrappedErrorException) {
                    binding.contentStatusView.showGenericError()
                } else {
                    binding.contentStatusView.showOfflineError()
                }
                // The title is cleared, and the button retries by calling refresh.
                setToolbarTitle("")
                binding.contentStatusView.setOnButtonClickListener { viewModel.refresh() }
            }

            is ApiSuccess -> {
                val result = state.value
                binding.contentStatusView.showState(
                    result.title,
                    result.subtitle,
                    result.image,
                    result.action?.title,
                    result.secondaryAction?.title,
                )
                // A button gets a listener only when its action exists: index 0 for the primary
                // action and 1 for the secondary one.
                result.action?.let { binding.contentStatusView.setOnButtonClickListener(LinkClickHandler(it, 0)) }
                result.secondaryAction?.let { binding.contentStatusView.setOnSecondaryButtonClickListener(LinkClickHandler(it, 1)) }
            }
        }
    }
}
