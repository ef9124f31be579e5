/*
 * Stores a logged-in customer's id and email in the account store's preferences, resolves a web
 * view deep link into an intent and starts WebViewActivity with it under Robolectric. It then
 * checks that the loaded URL keeps the host and path of the link's url parameter and carries an
 * sso_auth parameter.
 */
package digital.riag.appsolution.webview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import app.ui3.resolveDeepLinkIntent
import backend.StandInApplication
import cz.penny.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web view screen as a web view link opens it, for a logged-in customer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class WebViewActivityTest {
    @After
    fun stop() = StandInApplication.backend.stop()

    @Test
    fun aLinkToAnSsoHostOpensThePageWithTheCustomersToken() {
        // The cast holds because @Config makes StandInApplication the application, and commit()
        // writes synchronously, so the customer exists before the activity is built.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        (context as AppComponentOwner).appGraph.accountStore.prefs.edit()
            .putInt("CUSTOMER_ID", 1001).putString("EMAIL", "anna@example.com").commit()
        // The !! fails the test at once if the link resolves to no intent.
        val intent: Intent = resolveDeepLinkIntent(context, Uri.parse("exampleshop://webview?title=Partner&url=https://partner.example.org/offers"), false)!!

        // setup() drives the activity through create, start and resume, so its web view has been
        // handed a URL by the time it returns.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        // Robolectric's web view shadow only records the URL passed to loadUrl, so the checks see
        // the requested address and no page is fetched.
        val loaded = Uri.parse(shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("partner.example.org", loaded.host)
        assertEquals("/offers", loaded.path)
        // Only the token's presence is checked, not its value.
        assertNotNull(loaded.getQueryParameter("sso_auth"))
    }
}
