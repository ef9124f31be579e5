package digital.riag.appsolution.loginint.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.billing.StaticText
import app.cart.ScreenStateContainer
import app.di2.AppComponentOwner
import app.login.ui.LoginState
import app.login.ui.LoginViewModel
import backend.StandInApplication
import cz.penny.app.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The native login screen as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class LoginIntActivityTest {
    private val server = StandInApplication.backend
    private val accounts = (ApplicationProvider.getApplicationContext<android.app.Application>() as AppComponentOwner).appGraph.accountStore

    @After
    fun stop() = server.stop()

    @Test
    fun aWrongPasswordShowsBadCredentialsAndTheRightOneLogsIn() {
        val activity = Robolectric.buildActivity(LoginIntActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[LoginViewModel::class.java]
        fun state() = runBlocking { viewModel.uiState.first() as ScreenStateContainer }.content as LoginState
        fun logIn(password: String, done: () -> Boolean) {
            state().email.onChanged.invoke("anna@example.com")
            state().password.onChanged.invoke(password)
            state().loginButton.onClicked.invoke()
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) break
                Thread.sleep(20)
            }
        }

        logIn("wrong") { state().password.error != null }
        assertEquals(StaticText(R.string.login_error_badCredentials), state().password.error)
        assertFalse(accounts.loggedIn.value)

        logIn("apfel123") { accounts.loggedIn.value }
        assertTrue(accounts.loggedIn.value)
        assertEquals("Berger", accounts.readCustomer()!!.surname)
    }
}
