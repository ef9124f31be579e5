package app.article2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import cz.penny.app.R
import digital.riag.appsolution.contentpage.databinding.FragmentContentpageBinding
import digital.riag.appsolution.contentpage.presentation.ContentPageActivity
import app.args.requireStringArgument
import info.body.Article
import app.article.StatusInfo
import app.base.ContentHost
import app.base.ContentPageView
import app.cart2.ContentCallback
import app.consent.Logger
import app.content2.LoyaltyCardLoggedIn
import app.di.ContentPageInjector
import app.dsl.ScreenMode
import app.error.AppException
import app.error.WrappedErrorException
import app.article2.CartState
import app.result.Failure
import app.article2.Success
import app.text.StringUtils
import app.ui.AppHelpers
import kotlinx.coroutines.launch

class ContentPageFragment : Fragment(R.layout.fragment_contentpage), ContentPageView {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate reads viewModelFactory on first access, so that must come after the
     * factory is set in onCreate.
     */
    private val viewModel: ArticleViewModel2 by viewModels { viewModelFactory }
    private val binding: FragmentContentpageBinding by viewBinding(FragmentContentpageBinding::bind)
    /**
     * If the arguments or the key are missing, this defaults to false.
     */
    private val isCategory: Boolean by lazy { arguments?.getBoolean(ARG_CATEGORY) ?: false }

    companion object {
        private const val ARG_CODENAME = "CODENAME"
        private const val ARG_CATEGORY = "category"
    }

    override fun isListScrollable(): Boolean {
        return binding.contentpageTopLevel.listState.b()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory =
            ContentPageInjector.holder.get(requireActivity()).viewModelFactory.get()
        // Loading starts once per fragment instance, not each time the view is recreated.
        viewModel.load(requireStringArgument(ARG_CODENAME), false, false)
    }

    /**
     * Restores the user's brightness so a MAX setting does not carry over to other screens.
     * onResume applies it again.
     */
    override fun onPause() {
        super.onPause()
        AppHelpers.setScreenBrightness(requireActivity(), ScreenMode.USER_DEFAULT)
    }

    override fun onResume() {
        super.onResume()
        updateScreenMode(viewModel.state.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listView = binding.contentpageTopLevel
        listView.setCategory(isCategory)
        // Observers tied to viewLifecycleOwner stop when the view is destroyed, which avoids
        // touching a stale binding.
        viewModel.state.observe(viewLifecycleOwner) { updateScreenMode(it) }
        viewModel.statusLiveData.observe(viewLifecycleOwner) { event -> binding.contentpageTopLevel.onEvent(event) }
        with(binding.contentpageTopLevel) {
            setShoppingCartEnabled(viewModel.isShoppingCartEnabled)
            setHideMenu(requireActivity().intent.getBooleanExtra("HIDE_MENU", false))
            setOnLogout(::logout)
            setUpdateShoppingListQuantity(::updateShoppingListQuantity)
            setUpdateCartQuantity(viewModel::updateCartQuantity)
            setVoucherUpdate(viewModel::updateVoucher)
            setShowSnackBar { message -> Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show() }
            setOnServiceBannerServiceClicked { viewModel.onServiceBannerServiceClicked() }
            setOnServiceBannerTimeslotClicked { viewModel.onServiceBannerTimeslotClicked() }
            setOnAddCodeVoucherClicked { code -> viewModel.addCodeVoucher(code) }
            setResetCodeVoucherState { viewModel.resetCodeVoucherState() }
            setOnPullRefresh { viewModel.refresh() }
            setOnFavoriteClicked { article -> viewModel.toggleFavorite(article) }
        }
        // Collection is cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.statusState.collect { renderState(it) }
        }
    }

    private fun updateShoppingListQuantity(
        article: Article,
        type: String?,
        listener: ContentCallback,
    ) {
        viewModel.loadContent(article, type, listener)
    }

    private fun logout() {
        viewModel.logout()
    }

    // Full brightness while a logged-in loyalty card is shown, the user's setting otherwise.
    fun updateScreenMode(state: ContentPageState?) {
        // A null or non-Loaded state falls back to USER_DEFAULT.
        val screenMode = (state as? ContentPageState.Loaded)?.content?.screenModeByBanners()
            ?: ScreenMode.USER_DEFAULT
        AppHelpers.setScreenBrightness(requireActivity(), screenMode)
    }

    private fun ContentModel2.screenModeByBanners(): ScreenMode {
        // Null items count as no loyalty card.
        val hasLoyaltyCard = this.items.orEmpty().any { it is LoyaltyCardLoggedIn }
        return if (hasLoyaltyCard) {
            ScreenMode.MAX
        } else {
            ScreenMode.USER_DEFAULT
        }
    }

    fun setToolbarTitle(s: String) {
        val activity = activity
        // A null activity passes the check, but the nullable cast and safe call then do nothing.
        if (activity == null || activity is ContentPageActivity) {
            (activity as ContentPageActivity?)?.supportActionBar?.u(s)
        }
        if (activity == null || activity is ContentHost) {
            // Without a codename argument, no screen is reported.
            val codename = arguments?.getString(ARG_CODENAME) ?: return
            (activity as ContentHost?)?.onScreenShown(
                if (isCategory) "articlecategories" else StringUtils.concat("contentpage", codename),
                s,
            )
        }
    }

    fun renderState(cartState: CartState) {
        // Every render ends the pull-refresh, makes the status view visible (0 is View.VISIBLE)
        // and hides loading.
        binding.contentpageTopLevel.setRefreshing(false)
        binding.contentStatusView.setVisibility(0)
        AppHelpers.hide(binding.contentLoadingView)
        return when (cartState) {
            is Failure<*> -> {
                // Errors here must be AppException; any other type throws ClassCastException.
                val error = cartState.error as AppException
                Logger.logError(error)
                if (error is WrappedErrorException) {
                    binding.contentStatusView.showWrappedError()
                } else {
                    binding.contentStatusView.showError()
                }
                setToolbarTitle("")
                // The error button retries by refreshing.
                binding.contentStatusView.setOnButtonClickListener { viewModel.refresh() }
            }

            is Success<*> -> {
                // A Success value must be a StatusInfo, or the cast throws.
                val result = cartState.value as StatusInfo
                binding.contentStatusView.showStatus(
                    result.title,
                    result.message,
                    result.type,
                    result.primaryAction?.label,
                    result.secondaryAction?.label,
                )
                // Buttons get listeners only when the matching action exists.
                result.primaryAction?.let { definition ->
                    binding.contentStatusView.setOnButtonClickListener(LinkClickHandler(definition, 0))
                }
                result.secondaryAction?.let { definition ->
                    binding.contentStatusView.setOnSecondaryButtonClickListener(LinkClickHandler(definition, 1))
                }
            }
        }
    }
}
