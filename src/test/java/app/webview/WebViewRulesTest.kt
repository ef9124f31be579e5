/*
 * Checks UrlPolicy's host allow-list and the SSO token that WebViewModel appends to partner URLs.
 * The config allows shop.example and names partner.example as an SSO host. Its 16-character ssoKey
 * gives 16 bytes and therefore serves directly as an AES-128 key. The SSO test logs a customer in
 * by writing CUSTOMER_ID and EMAIL into AccountStore's preferences. It then decrypts the appended
 * sso_auth parameter itself to check the payload.
 */
package app.webview

import account.AccountStore
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.main.Dispatcher
import app.storefinder.config.Settings
import appconfig.Config
import appconfig.Credentials
import appconfig.RandomProvider
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewRulesTest {

    private val accounts = AccountStore(ApplicationProvider.getApplicationContext())
    private val config = Config(
        Config.Data(
            allowedHosts = listOf("shop.example"),
            ssoHosts = listOf("partner.example"),
            ssoKey = "0123456789abcdef",
            ssoSecret = "secret",
            credentials = Credentials("user", "pass"),
        )
    )
    private val policy = UrlPolicy(config, accounts, Settings(), RandomProvider())
    private val viewModel = WebViewModel(policy, Dispatcher())

    @Test
    fun allowedHostsMatchTheHostAndItsSubdomainsOnly() {
        assertTrue(policy.isHostAllowed("https://shop.example/page", config.data.allowedHosts))
        assertTrue(policy.isHostAllowed("www.shop.example/page", config.data.allowedHosts))
        // badshop.example ends with the allowed name but is not a subdomain of it, and
        // shop.example.evil only begins with it; both must be refused.
        assertFalse(policy.isHostAllowed("https://badshop.example/", config.data.allowedHosts))
        assertFalse(policy.isHostAllowed("https://shop.example.evil/", config.data.allowedHosts))
        // With an empty allow-list even the otherwise matching host is refused.
        assertFalse(policy.isHostAllowed("https://shop.example/", emptyList<String>()))
    }

    @Test
    fun ssoTokenIsAddedOnlyForSsoHostsOfALoggedInCustomer() {
        val partnerUrl = "https://partner.example/offers"
        // Nobody logged in: no token.
        assertEquals(partnerUrl, viewModel.appendSsoToken(partnerUrl))

        // commit() writes synchronously, so the very next call already sees a logged-in customer.
        accounts.prefs.edit().putInt("CUSTOMER_ID", 7).putString("EMAIL", "anna@example.org").commit()
        val withToken = Uri.parse(viewModel.appendSsoToken(partnerUrl))
        assertEquals("/offers", withToken.path)
        // The parameter decodes to a 16-byte IV followed by the AES/CBC ciphertext, and the lines
        // below split and decrypt it with the config's key.
        val sealed = Base64.getDecoder().decode(withToken.getQueryParameter("sso_auth"))
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(config.data.ssoKey!!.toByteArray(), "AES"), IvParameterSpec(sealed, 0, 16))
        val payload = String(cipher.doFinal(sealed, 16, sealed.size - 16))
        // Only the prefix is compared because the payload ends with a timestamp; name and surname
        // are empty since none were stored.
        assertTrue(payload, payload.startsWith("sso_token=7&sso_email=anna@example.org&sso_name=&sso_surname=&sso_timestamp="))
        // The app's own hosts and foreign hosts get none.
        assertEquals("https://shop.example/a", viewModel.appendSsoToken("https://shop.example/a"))
        assertEquals("https://other.example/", viewModel.appendSsoToken("https://other.example/"))
    }
}
