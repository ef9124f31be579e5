/*
 * Shows the Compose login screen and hands its Boolean outcome back to the caller in two ways: as
 * an activity result and as an event on LoginResultEvents. onCreate first pulls its dependencies
 * from the app entry point and only then sets content. Slide animations are applied on open and on
 * finish, with a different API used from Android 14 (UPSIDE_DOWN_CAKE) upward.
 */
package digital.riag.appsolution.loginint.presentation

import tracking.trackScreen
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import cz.penny.app.R
import entrypoint.AppEntryPoint
import entrypoint.EntryPoints
import kotlinx.coroutines.launch
import login.LoginResultEvents
import app.login.ui.LoginViewModel
import transition.EdgeToEdgeUtil

class LoginIntActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the viewModels delegate reads it lazily, so touching viewModel before
     * that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<LoginViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slide the screen in over the previous one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            EdgeToEdgeUtil.applyEnterTransition(this)
        } else {
            overridePendingTransition(R.anim.slide_in,R.anim.stay)
        }

        trackScreen("login", "login", emptyList())
        val appEntryPoint = EntryPoints.get(this) as AppEntryPoint
        val appComponent = appEntryPoint.appComponent
        settingsStore = appComponent.settingsStore()
        analyticsTracker = appComponent.analyticsTracker()
        themeManager = appComponent.themeManager()
        applicationScope = appComponent.applicationScope()
        viewModelFactory = appEntryPoint.viewModelFactoryProvider.get()

        // The screen's callback Boolean is routed straight into finishWithResult.
        setContent { LoginIntScreen{ result -> finishWithResult(result) } }
    }

    /**
     * true becomes RESULT_OK and false becomes RESULT_CANCELED; the emit runs in lifecycleScope,
     * which is cancelled once the activity is destroyed.
     */
    private fun finishWithResult(result: Boolean) {
        // Publish the login result before closing the screen
        lifecycleScope.launch { LoginResultEvents.emit(result) }
        setResult(if (result) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun onPause() {
        super.onPause()

        // isFinishing limits the exit animation to the activity actually closing, not merely being
        // paused behind another screen.
        if (isFinishing) {
            // Slide the screen out when it is closed
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                EdgeToEdgeUtil.applyExitTransition(this)
            } else {
                overridePendingTransition(R.anim.stay, R.anim.slide_out)
            }
        }
    }
}
