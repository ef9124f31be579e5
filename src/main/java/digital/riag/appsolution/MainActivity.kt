/*
 * Hosts the app's main screen: a toolbar, a bottom navigation bar whose items drive a
 * non-swipeable ViewPager2 of tab pages, and a status view that replaces both when an update is
 * forced. onCreate must inject the @Inject fields first, then builds bottomNavigationItems from a
 * string array; tab index i, page i and nav item bottom_nav_item_i stay aligned throughout. A tab
 * selection flows through the nav listener into tabIndex, updateActionBarForTab, the pager and
 * screen tracking, while tabTitles (keyed by page route) supplies the toolbar title. Incoming
 * intents either switch tabs or go through handleDeepLink. The options menu is rebuilt on every
 * invalidation, and badgeHandle keeps a single badge collector alive across rebuilds.
 */
package digital.riag.appsolution

import account.AccountStore
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import com.google.android.play.core.review.ReviewManagerFactory
import config.EcomConfigRepo
import app.article.FilterChangeListener
import cz.penny.app.R
import databinding.ActivityMainBinding
import di.ComponentProvider
import di.MainActivityComponent
import ecom.EcomApiManager
import extensions.setVisible
import host.ContentHost
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.ArticleSearchPage
import app.navigation.BadgeProvider
import app.navigation.NavigationPage
import app.main.ScreenPagerAdapter
import app.main.onResumeStartup
import app.main.MenuHandler
import pages.NavigationPageFactory
import session.SessionManager
import session.UpdateState
import app.stores.StoresRepository
import tracking.trackScreenView
import app.ui4.NavMenus
import util.createDeepLinkIntent
import util.openScreen

/**
 * Filter changes from FilterChangeListener arrive in onChange and open the requested screen in the
 * fragment container.
 */
class MainActivity : BaseActivity(), ContentHost, FilterChangeListener {

    /**
     * Set once in onCreate from the "HIDE_BANNER" extra; a missing extra or a null intent both
     * give false.
     */
    var hideBanner = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started; it is launched only on API 33 and above.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
    }
    /**
     * Locking is skipped because the binding is only touched from UI callbacks and lifecycleScope
     * coroutines, which run on the main thread; the first access, in onCreate, inflates the
     * layout.
     */
    val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * Created only when the session reports UPDATE_REQUIRED.
     */
    private val appUpdateManager: AppUpdateManager by lazy(LazyThreadSafetyMode.NONE) {
        AppUpdateManagerFactory.create(
            this
        )
    }
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    // Resets the toolbar's tap count toward the hidden developer settings dialog (ClickHandler).
    @JvmField
    val delayedTask = Runnable { tapCount = 0 }
    /**
     * Returns to 0 whenever delayedTask runs.
     */
    @JvmField
    var tapCount = 0

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var dataPolicyManager: DataPolicyManager

    @Inject
    lateinit var ecomConfigRepo: EcomConfigRepo

    @Inject
    lateinit var badgeProvider: BadgeProvider

    @Inject
    lateinit var accountManager: AccountStore

    @Inject
    lateinit var ecomApiManager: EcomApiManager

    @Inject
    lateinit var storeRepository: StoresRepository

    @Inject
    lateinit var appRatingManager: app.rating.AppRatingConfig

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomNavigationItems: List<NavigationPage>
    /**
     * A value is null when the page has no titleResId, which leaves the toolbar title empty.
     */
    private val tabTitles = mutableMapOf<String, String?>()
    /**
     * When true, updateActionBarForTab shows an up arrow and no title instead of the tab's title
     * and logo.
     */
    @JvmField
    var hideToolbar = false
    /**
     * Kept so that a menu rebuild can tell whether the previous badge collection is still running.
     */
    private var badgeHandle: Job? = null
    /**
     * Starts at 0, matching DEFAULT_TAB_INDEX, and is updated only inside the nav item listener.
     */
    private var tabIndex = 0


    override fun onChange(id: String, screen: String) {
        openScreen(id, screen, R.id.fragmentContainer)
    }

    // Method to prepare and display the options menu
    fun prepareToolbarMenu(menu: Menu) {
        // Assumes the adapter set in onCreate is already in place; calling this earlier fails the
        // cast or the lookup.
        val currentPage =
            (binding.viewPager.adapter as ScreenPagerAdapter).items[binding.viewPager.currentItem]
        if ((currentPage as NavigationPage).name == "storefinder") {
            menu.clear()
            menuInflater.inflate(R.menu.storefinder, menu)
        }

        // For a cacheable page an active job is reused (startCollecting = false), so repeated menu
        // rebuilds never stack collectors; otherwise a fresh collection starts and its job is
        // stored.
        if (bottomNavigationItems[binding.viewPager.currentItem].isCacheable) {
            val currentJob = badgeHandle
            if (currentJob?.isActive == true) {
                NavMenus.setupBadgeMenu(this, menu, badgeProvider, startCollecting = false)
            } else {
                badgeHandle = NavMenus.setupBadgeMenu(this, menu, badgeProvider, startCollecting = true)
            }
        } else {
            // Leaving for a non-cacheable page stops the collector and removes the badge items
            // from the toolbar.
            badgeHandle?.cancel(null)
            NavMenus.clearBadgeMenu(this, binding.toolbar)
        }
    }

    /**
     * Checks run in a fixed order and the first match returns, so the special hosts win over
     * website links, and website links win over the generic fallback; an intent without data does
     * nothing.
     */
    private fun handleDeepLink(intent: Intent?) {
        intent?.data?.let { uri ->
            if (uri.host == "onetrust") {
                dataPolicyManager.invokeDialog(this)
                return
            }
            if (uri.host == "appinbox") {
                val intent = Intent(Intent.ACTION_VIEW)
                    .setClassName(packageName, "digital.riag.appsolution.exponea.AppInboxActivity")

                startActivity(intent)
                return
            }

            Logger.debug("$uri ${uri.host} ${uri.path}")
            if (uri.scheme == "https" && uri.host == getString(R.string.website_host)) {
                // A logged-in user opening the profile path falls through to the generic deep link
                // handling below.
                if (uri.path == getString(R.string.website_profile_path) && !accountManager.loggedIn.value) {
                    val intent = Intent(Intent.ACTION_VIEW)
                        .setClassName(packageName, "digital.riag.appsolution.loginint.presentation.LoginIntActivity")
                    startActivity(intent)
                    return
                }

                if (uri.path == getString(R.string.website_app_redirect_path)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                        .setClassName(packageName, "digital.riag.appsolution.webview.WebViewActivity")
                        .apply { data = uri }
                    startActivity(intent)
                    return
                }
            }

            uri.scheme == "https"
            // A null intent from createDeepLinkIntent ends handling silently, and a link that no
            // app can open is logged instead of crashing the activity.
            val linkIntent = createDeepLinkIntent(uri, false) ?: return
            try {
                startActivity(linkIntent)
            } catch (exception: ActivityNotFoundException) {
                Logger.warn(exception)
            }
        }
    }

    // Set the title for a specific tab
    fun setTabTitle(configString: String, title: String) {
        tabTitles[configString] = title
        // Passing null recomputes the title from the selected nav item, so a title stored for
        // another tab appears only once that tab is selected.
        updateActionBarForTab(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window and views
        // created during creation.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        (ComponentProvider.get(this) as MainActivityComponent).inject(this)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Read after injection and content setup; it only affects the hideBanner flag.
        hideBanner = intent?.getBooleanExtra("HIDE_BANNER", false) ?: false

        // Array order defines tab order, and only indexes 0 to 4 have nav item ids.
        bottomNavigationItems = resources.getStringArray(R.array.bottom_nav_items)
            .map {
                NavigationPageFactory.createPage(it)
            }

        bottomNavigationItems.forEachIndexed { index, page ->
            val configString = page.route
            tabTitles[configString] = page.titleResId?.let { getString(it) }
            page.getBadge(badgeProvider)?.let { badgeCount ->
                val badge = binding.navView.getOrCreateBadge(
                    when (index) {
                        0 -> R.id.bottom_nav_item_0
                        1 -> R.id.bottom_nav_item_1
                        2 -> R.id.bottom_nav_item_2
                        3 -> R.id.bottom_nav_item_3
                        4 -> R.id.bottom_nav_item_4
                        else -> -1
                    }
                )

                // Each badge flow is collected in lifecycleScope and stops when the activity is
                // destroyed; a count of 0 or less hides the badge.
                lifecycleScope.launch {
                    badgeCount.collect { count ->
                        badge.isVisible = count > 0
                        badge.number = count
                    }
                }
            }
        }

        // Fail fast if these dependencies were not injected
        analyticsTracker
        ecomConfigRepo

        // With no tab chosen yet, the title comes from whichever nav item is selected, normally
        // the first.
        updateActionBarForTab(null)

        lifecycleScope.launch {
            // handleUpdateState suspends, so update states are handled one at a time, in emission
            // order.
            sessionManager.updateState.collect { handleUpdateState(it) }
        }

        // Starts disabled and is enabled only while a non-default tab is shown, so back on the
        // default tab keeps the normal behavior.
        val backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // While the force-update screen is shown, back closes the whole task rather than
                // revealing the tabs.
                if (binding.statusView.visibility == android.view.View.VISIBLE) {
                    finishAffinity()
                    return
                }
                // Selecting the default nav item runs the item listener, which switches the page
                // and disables this callback again.
                if (binding.viewPager.currentItem != DEFAULT_TAB_INDEX) {
                    binding.navView.selectedItemId =
                        binding.navView.menu.getItem(DEFAULT_TAB_INDEX).itemId
                } else {
                    // The callback is disabled before re-dispatching so that the back press
                    // reaches the next handler instead of looping back here.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.navView.setOnItemSelectedListener { item ->
            val index = tabIndexFromId(item.itemId)
            // The guard skips repeated work when the selected index has not changed.
            if (tabIndex != index) {
                tabIndex = index
                updateActionBarForTab(index)

                binding.searchView.isVisible = false
                // false switches pages without the scroll animation.
                binding.viewPager.setCurrentItem(index, false)
                trackTabSelected(index)

                backPressedCallback.isEnabled = index != DEFAULT_TAB_INDEX
            }
            // Returning true lets the nav bar show the item as selected.
            true
        }

        binding.searchView.setOnClickListener(app.main.ClickHandler(this, 0))

        // With an empty reselect listener, tapping the current tab again does nothing.
        binding.navView.setOnItemReselectedListener { }

        // Swiping is disabled so pages change only through the nav bar, keeping tabIndex and the
        // pager in step.
        binding.viewPager.isUserInputEnabled = false
        // Keeps every tab page alive; with 5 tabs the limit is 4. A single page would give 0,
        // which ViewPager2 rejects, so the array needs at least two entries.
        binding.viewPager.offscreenPageLimit = bottomNavigationItems.size - 1
        binding.viewPager.adapter = ScreenPagerAdapter(this, bottomNavigationItems)

        // Runs after the pager is set up so that a launch intent's link opens on top of the tabs.
        handleDeepLink(intent)

        // The navigation icon returns to the first tab unless the selected item is R.id.menu.
        binding.toolbar.setNavigationOnClickListener { view ->
            if (binding.navView.selectedItemId != R.id.menu) {
                binding.navView.selectedItemId = binding.navView.menu.getItem(0).itemId
            }
        }

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setHomeButtonEnabled(true)
        }

        binding.toolbar.setOnClickListener(app.main.ClickHandler(this, 2))
        // Passing the activity as lifecycle owner removes the provider when the activity is
        // destroyed.
        addMenuProvider(MenuHandler(this, 0), this)

        // false limits the callbacks to fragments directly in supportFragmentManager, not their
        // children.
        supportFragmentManager.registerFragmentLifecycleCallbacks(app.main.FragmentCallbacks(this, 0), false)

        lifecycleScope.launch {
            // Every loggedIn emission invalidates the menu, so onPrepareOptionsMenu rebuilds it
            // for the new login state.
            accountManager.loggedIn.collect { invalidateOptionsMenu() }
        }
        lifecycleScope.launch {
            sessionManager.checkVersion()
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lifecycleScope.launch {
                activityResultLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        lifecycleScope.launch {
            ecomConfigRepo.fetchConfig()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // -1 marks a missing extra and becomes null, which sends the intent to deep link handling
        // instead.
        val tabIndex = intent?.getIntExtra(
            "TAB_INDEX", -1
        )?.takeUnless { it == -1 }

        if (tabIndex != null) {
            // Captured before selecting the nav item, because selecting it runs the listener,
            // which updates this.tabIndex and tracks only on a change; an already selected tab is
            // tracked here instead.
            val alreadySelected = this.tabIndex == tabIndex
            updateActionBarForTab(tabIndex)
            binding.viewPager.setCurrentItem(tabIndex, false)
            binding.navView.selectedItemId =
                binding.navView.menu.getItem(tabIndex).itemId
            if (alreadySelected) trackTabSelected(tabIndex)
        } else {
            handleDeepLink(intent)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Clearing first stops items from piling up across rebuilds; while the search view is
        // visible only the shopping list action menu is shown.
        menu?.clear()
        if (binding.searchView.isVisible) {
            menuInflater.inflate(R.menu.menu_shoppinglist_action, menu)
        }
        else {
            menu?.let { prepareToolbarMenu(it) }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restored state can change the selected nav item, so the title is recomputed from it.
        updateActionBarForTab(null)
    }

    override fun onResume() {
        super.onResume()
        // Tab tracking, the version check and the consent dialog run on every resume.
        lifecycleScope.launch { onResumeStartup() }
        try {
            // A review is requested on every resume; the flow is launched only when the request
            // succeeds, and exceptions thrown while setting it up are logged.
            ReviewManagerFactory.create(this)
                .requestReviewFlow()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        ReviewManagerFactory.create(this).launchReviewFlow(this, task.result)
                    }
                }
        } catch (exception: Exception) {
            Logger.error(exception)
        }
    }

    /**
     * Starts the Google Play update flow when an update is required,
     * falling back to the force update screen.
     */
    private suspend fun handleUpdateState(state: UpdateState) {
        // UP_TO_DATE and CHECK_FAILED both hide the force-update screen, so a failed check never
        // locks the user out; other states leave the screen unchanged.
        when (state) {
            UpdateState.UP_TO_DATE -> setForceUpdateVisible(false)
            UpdateState.UPDATE_REQUIRED -> {
                // Any failure to query update info falls back to the force-update screen.
                val updateInfo = try {
                    appUpdateManager.requestAppUpdateInfo()
                } catch (exception: Exception) {
                    Logger.error(exception)
                    showForceUpdate()
                    return
                }
                // The immediate in-app flow is used only when an update is available and the
                // immediate type is allowed; in every other case the force-update screen is shown.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                ) {
                    appUpdateManager.startUpdateFlowForResult(
                        updateInfo,
                        this,
                        AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                        1
                    )
                    finish()
                } else {
                    showForceUpdate()
                }
            }
            UpdateState.CHECK_FAILED -> setForceUpdateVisible(false)
            else -> Unit
        }
    }


    /**
     * Show force update full screen on Google play failure
     */
    private fun showForceUpdate() {
        Logger.debug("Starting force update with Google Play failed")
        // Copied into a local that the button lambda captures.
        val packageName = packageName

        setForceUpdateVisible(true)

        binding.statusView.apply {
            setTitle(R.string.forceUpdate_title)
            setMessage(R.string.forceUpdate_subtitle)
            setImage(R.drawable.force_update_image)
            setPrimaryButtonText(R.string.forceUpdate_buttonTitle)
        }
        binding.statusView.setOnButtonClickListener {
            // A device without a store app has no handler; that is only logged.
            try {
                // The market URI opens the store listing for this app's own package.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (exception: ActivityNotFoundException) {
                Logger.warn(exception)
            }
        }
    }

    /**
     * Shows the force update screen in place of the tabs.
     */
    private fun setForceUpdateVisible(visible: Boolean) {
        // The status view and the tab UI are always toggled in opposite directions.
        binding.statusView.setVisible(visible)
        binding.navView.setVisible(!visible)
        binding.viewPager.setVisible(!visible)

        if (visible) {
            supportActionBar?.hide()
        } else {
            supportActionBar?.show()
        }
    }

    fun trackTabSelected(i: Int) {
        // Tracking is skipped when the page lacks a name or a qualifiedName.
        val screen = bottomNavigationItems[i].name
        val id = bottomNavigationItems[i].qualifiedName
        if (screen != null && id != null) {
            trackScreenView(screen, id, emptyMap())
        }
    }

    /**
     * Evaluates to null and does nothing when there is no support action bar.
     */
    fun updateActionBarForTab(tabId: Int?) = supportActionBar?.run {
        if (hideToolbar) {
            title = null
            setDisplayUseLogoEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        } else {
            // A null tabId falls back to the selected nav item; for example, bottom_nav_item_2
            // gives index 2, and the title becomes tabTitles[route of page 2].
            val index = tabId ?: tabIndexFromId(binding.navView.selectedItemId)
            supportActionBar?.title = tabTitles[bottomNavigationItems[index].route]
            // Only the default tab shows the logo; every other tab shows the home affordance
            // instead.
            setDisplayUseLogoEnabled(index == DEFAULT_TAB_INDEX)
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(index != DEFAULT_TAB_INDEX)
        }

        // Visibility changes only for an explicit tabId, where an ArticleSearchPage hides the bar;
        // null callers such as setTabTitle leave it as it is.
        tabId?.let { index ->
            val actionBar = supportActionBar
            if (actionBar != null) {
                if (bottomNavigationItems[index] !is ArticleSearchPage) actionBar.show() else actionBar.hide()
            }
        }
    }

    /**
     * This is the inverse of the id mapping in onCreate; any other id throws IllegalStateException
     * through error().
     */
    fun tabIndexFromId(itemId: Int): Int = when (itemId) {
            R.id.bottom_nav_item_0 -> 0
            R.id.bottom_nav_item_1 -> 1
            R.id.bottom_nav_item_2 -> 2
            R.id.bottom_nav_item_3 -> 3
            R.id.bottom_nav_item_4 -> 4
            else -> error("unknown bottom nav item id $itemId")
    }

    companion object {
        /**
         * The tab that shows the logo and from which back leaves the activity.
         */
        private const val DEFAULT_TAB_INDEX = 0
    }
}
