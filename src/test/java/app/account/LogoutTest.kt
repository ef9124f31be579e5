/*
 * Checks, under Robolectric, that running LogoutCoroutine clears what a login leaves behind: the
 * stored customer, the logged-in flag, the COOKIE and JOE_EMAIL preferences, and the web view's
 * cookie for the test host.
 */
package app.account

import account.AccountStore
import android.content.Context
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import appconfig.ConfigRepo
import kotlinx.coroutines.runBlocking
import network.CookieConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pushservice.ExponeaPush

@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logoutClearsTheAccountAndTheCookies() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val accounts = AccountStore(context)
        // commit() writes the preferences synchronously, so they are in place before the logout
        // runs.
        accounts.prefs.edit().putInt("CUSTOMER_ID", 1001).putString("EMAIL", "anna@example.com")
            .putString("COOKIE", "sid=abc").putString("JOE_EMAIL", "anna@joe.example").commit()
        val cookies = CookieManager.getInstance()
        // The last assertion expects this cookie to be gone after the logout.
        cookies.setCookie("https://www.example.org", "sid=abc")
        val logout = LogoutCoroutine(
            AccountComponents(accounts, CookieConfig(ConfigRepo.fromResources(context)), ExponeaPush(context))
        )

        // This runs inside runBlocking, so every assertion below sees the state after it returns.
        logout()

        assertNull(accounts.readCustomer())
        assertFalse(accounts.loggedIn.value)
        assertNull(accounts.prefs.getString("COOKIE", null))
        assertNull(accounts.prefs.getString("JOE_EMAIL", null))
        assertNull(cookies.getCookie("https://www.example.org"))
    }
}
