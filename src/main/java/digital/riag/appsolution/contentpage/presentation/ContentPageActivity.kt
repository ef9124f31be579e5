/*
 * Shows one content page chosen by the CODENAME extra. onCreate takes dependencies from the
 * injector, adds a toolbar whose back arrow finishes the activity, and puts a ContentPageFragment
 * in the container. The same codename keys the toolbar badges and the screen tracked on every
 * resume.
 */
package digital.riag.appsolution.contentpage.presentation

import android.os.Bundle
import app.navigation.BadgeProvider
import app.base.BaseActivity
import app.di.ContentPageInjector
import cz.penny.app.R
import databinding.ContentPageActivityBinding
import app.article2.ContentPageFragment
import menu.setupToolbarBadges
import tracking.trackScreen

class ContentPageActivity : BaseActivity() {
    private val binding by lazy { ContentPageActivityBinding.inflate(layoutInflater) }
    lateinit var badgeProvider: BadgeProvider
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContentPageInjector.holder.get(this).let { component ->
            settingsStore = component.stringsSource
            analyticsTracker = component.accountStore
            themeManager = component.contextHolder
            applicationScope = component.deviceInfo
            badgeProvider = BadgeProvider(component.accountStore, component.repository)
        }

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Without a CODENAME extra onCreate throws IllegalArgumentException, so every caller must
        // put this extra on the starting intent.
        val codename = intent.getStringExtra("CODENAME") ?: throw IllegalArgumentException("cannot start ContentPageActivity without CODENAME extra")
        // After recreation the tagged fragment is found and reused, so no second instance is
        // built.
        val fragment = (supportFragmentManager.findFragmentByTag("ContentPageFragment") as ContentPageFragment?) ?: ContentPageFragment.newInstance(-1, codename)
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, "ContentPageFragment").commit()
        setupToolbarBadges(this, badgeProvider, "contentpage" to codename)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to the page tracks it again; codename "x" gives
        // screen "content:x", and with no extra nothing is tracked.
        intent.getStringExtra("CODENAME")?.let { trackScreen("content:$it", "content", emptyList()) }
    }
}
