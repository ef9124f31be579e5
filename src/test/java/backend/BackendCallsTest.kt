/*
 * Exercises the APIs that NetworkGraph builds against a BackendServer that records every request
 * it gets. Before each test, a fresh server is started and the app pointed at it, and a new
 * AccountStore and graph are built on top. The first test follows a refused login, a successful
 * one and then a content page request. That last request must carry the stored session cookie and
 * the app's headers. The second test seeds an expired session and checks that the 401 it causes
 * logs the customer out.
 */
package backend

import account.AccountStore
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.error.HttpErrorException
import di.NetworkGraph
import digital.riag.appsolution.models.request.CredentialsDTO
import digital.riag.appsolution.models.response.HeadlineDTO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pushservice.ExponeaPush
import result.ApiFailure
import result.ApiSuccess

/**
 * The app's HTTP stack as its graph wires it (OkHttpClientProvider, RestClientProvider, the app's
 * Moshi and call adapter), pointed at the backend stand-in through the developer setting.
 */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var accountStore: AccountStore
    private lateinit var graph: NetworkGraph

    @Before
    fun setUp() {
        server = BackendServer.start()
        // The app is pointed at the server before the graph is created from it.
        BackendServer.pointApp(app, server.baseUrl())
        accountStore = AccountStore(app)
        graph = NetworkGraph(app, accountStore, ExponeaPush(app))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginKeepsTheSessionCookieAndSendsTheAppHeaders() = runBlocking {
        val login = graph.loginApi
        // A wrong password is the 400 that LoginUseCase turns into BadCredentials.
        val refused = login.login(CredentialsDTO("anna@example.com", "wrong")) as ApiFailure
        // The failure carries the HTTP status; a refused login must leave no session cookie
        // stored.
        assertEquals(400, (refused.error as HttpErrorException).statusCode)
        assertNull(accountStore.prefs.getString("COOKIE", null))

        val customer = (login.login(CredentialsDTO("anna@example.com", "apfel123")) as ApiSuccess).value
        assertEquals(1001, customer.customerId)
        // The successful login's session cookie is expected to be stored under COOKIE.
        val sid = accountStore.prefs.getString("COOKIE", null)
        assertNotNull(sid)

        val page = (graph.contentPageApi.getContentPage("account", "no-cache") as ApiSuccess).value
        assertEquals("Konto von Anna Berger", (page.items!!.first() as HeadlineDTO).headline)
        // The content page call is the latest request, so it is taken from the end of the server's
        // record.
        val sent = server.received.last()
        // The stored cookie must be sent back as the "sid" cookie on later calls.
        assertEquals(sid, sent.cookies["sid"])
        assertEquals("Android", sent.header("x-app-platform"))
        // The install id header must equal the value the graph's installIdProvider holds.
        assertEquals(graph.installIdProvider.installId.value, sent.header("x-app-install-id"))
    }

    @Test
    fun unauthorizedFromTheApiHostLogsOut() = runBlocking {
        // Seeds a logged-in customer with a session cookie that the server answers with 401.
        accountStore.prefs.edit().putInt("CUSTOMER_ID", 1001).putString("COOKIE", "expired").commit()

        val answer = graph.customerApi.getCustomer(false) as ApiFailure
        assertEquals(401, (answer.error as HttpErrorException).statusCode)
        // The 401 must clear the stored customer and switch loggedIn to false.
        assertNull(accountStore.readCustomer())
        assertFalse(accountStore.loggedIn.value)
        // The cookie is added by a network interceptor, so the request the authenticator sees has
        // no Cookie header and no retry follows.
        val calls = server.received.filter { it.path == "api/v1/customer" }
        // Exactly one request reached the customer endpoint, carrying the seeded cookie, so the
        // 401 was not retried.
        assertEquals(listOf("expired"), calls.map { it.cookies["sid"] })
    }
}
