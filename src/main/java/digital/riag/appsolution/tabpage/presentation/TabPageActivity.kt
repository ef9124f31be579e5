/*
 * Hosts one tab page, chosen by the required CODENAME string extra, under a toolbar with a back
 * arrow and badges. onCreate copies shared dependencies from the injection component into the base
 * activity and builds the badge provider. It then sets the content view and toolbar, reuses or
 * creates the tagged fragment and registers toolbar-aware fragment callbacks. Filter changes
 * reported through onChange open a screen in the same fragment container.
 */
package digital.riag.appsolution.tabpage.presentation

import android.os.Bundle
import androidx.fragment.app.commit
import app.article.FilterChangeListener
import app.navigation.BadgeProvider
import app.base.BaseActivity
import cz.penny.app.R
import databinding.TabPageActivityBinding
import app.tabs.TabPageFragment
import menu.setupToolbarBadges
import util.openScreen
import tabpageinjection.TabPageComponent
import tabpageinjection.TabPageComponentHolder

class TabPageActivity: BaseActivity(), FilterChangeListener {

    /**
     * Lazy, so the layout is inflated only when onCreate first reads binding.root.
     */
    private val binding by lazy { TabPageActivityBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate before setupToolbarBadges reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var badgeProvider: BadgeProvider

    companion object {
        const val INDEX = 0
    }

    override fun onChange(key: String?, value: String?) {
        openScreen(key, value, R.id.fragmentContainer)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        (TabPageComponentHolder.get(this) as TabPageComponent).appComponent.apply {
            settingsStore = getSettingsStore()
            analyticsTracker = getAnalyticsTracker()
            themeManager = getThemeManager()
            applicationScope = getApplicationScope()
            badgeProvider = BadgeProvider(getAnalyticsTracker(), getShoppingListRepository())
        }
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val intent = intent
        // A missing extra throws IllegalArgumentException, so startup fails instead of showing a
        // page with no identifier.
        val id = intent.getStringExtra("CODENAME") ?: throw IllegalArgumentException("cannot start TabPageActivity without CODENAME extra")

        // After recreation the fragment manager restores the tagged fragment, so that instance and
        // its saved state are reused and get no new arguments.
        var navigationFragment =
            supportFragmentManager.findFragmentByTag("TabPageFragment") as TabPageFragment?
        if (navigationFragment == null) {
            navigationFragment = TabPageFragment()
            navigationFragment.arguments = Bundle().apply {
                putString("CODENAME", id)
            }
        }

        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, navigationFragment, "TabPageFragment")
        }

        // Passing false means these callbacks see only fragments in this manager, not nested child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(app.main.FragmentCallbacks(binding.toolbar, 1), false)

        setupToolbarBadges(this, badgeProvider, "tabpage" to id)
    }
}
