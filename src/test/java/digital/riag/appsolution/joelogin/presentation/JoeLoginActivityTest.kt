/*
 * Drives JoeLoginActivity end to end against the backend that StandInApplication provides. The
 * landing button opens a WebView, and the test checks its URL and its Basic authorization header.
 * The page's form is then sent directly over HttpURLConnection, and its redirect target is handed
 * to the web view client as the web view would hand it. The connect screen that follows is awaited
 * by its visible texts; then the box is ticked and submit pressed, after which the stored customer
 * and JOE_EMAIL must match the email that was sent. The backend is stopped after each test.
 */
package digital.riag.appsolution.joelogin.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponentOwner
import backend.StandInApplication
import cz.penny.app.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Joe login as the app opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class JoeLoginActivityTest {
    private val server = StandInApplication.backend
    private val accounts = (ApplicationProvider.getApplicationContext<android.app.Application>() as AppComponentOwner).appGraph.accountStore

    @After
    fun stop() = server.stop()

    /**
     * Polls up to 100 rounds, idling the main looper and sleeping 20 ms, so background work can
     * finish and post back. It returns quietly when the rounds run out, leaving the next assertion
     * to report the failure.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Collects the text of every shown TextView, depth first. Hidden subtrees are skipped, and
     * buttons and checkboxes count because they are TextViews.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aJoeAccountLogsInOnItsPageAndIsConnectedWithTheApp() {
        val activity = Robolectric.buildActivity(JoeLoginActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnJoeLoginLandingLogin)!!.performClick()
        settle { activity.findViewById<WebView>(R.id.webJoeLogin) != null }

        // The page is the backend's, fetched with the gateway's credentials.
        val webView = activity.findViewById<WebView>(R.id.webJoeLogin)!!
        assertEquals(server.baseUrl() + "api/v1/joeLoginHtml", shadowOf(webView).lastLoadedUrl)
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders["Authorization"]!!.startsWith("Basic "))

        // The page's form, sent as the web view sends it, ends at the app's callback with a code.
        val form = URL(server.baseUrl() + "api/v1/joeLoginHtml/authorize?email=carla@example.com&password=joe789").openConnection() as HttpURLConnection
        // Redirects are not followed, so the redirect's Location header, the app's callback, can
        // be read; getHeaderField sends the request.
        form.instanceFollowRedirects = false
        val callback = form.getHeaderField("Location")
        // The callback reaches the web view client as a main-frame redirect. Returning true means
        // the client handles the URL itself rather than letting the web view load it.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, request(callback)))

        // The Joe account is shown for connecting; connecting makes and logs in its customer.
        settle { texts(activity.window.decorView).contains("Ms Carla Moser") }
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Connect your accounts", "Ms Carla Moser", "Nov 3, 1985")))
        val submit = activity.findViewById<Button>(R.id.btnJoeLoginConnectSubmit)!!
        // The submit button stays disabled until the connect box is ticked.
        assertTrue(!submit.isEnabled)
        activity.findViewById<CheckBox>(R.id.checkJoeLoginConnect)!!.isChecked = true
        submit.performClick()
        settle { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("carla@example.com", accounts.readCustomer()!!.email)
        assertEquals("carla@example.com", accounts.prefs.getString("JOE_EMAIL", null))
    }

    /**
     * Builds a minimal request shaped like a main-frame redirect: a GET with no user gesture and
     * no headers.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
