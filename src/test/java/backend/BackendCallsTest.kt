package backend

import account.AccountStore
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.AccountComponents
import app.api.ContentPageApi
import app.di2.MoshiProvider
import app.di2.OkHttpClientProvider
import app.error.HttpErrorException
import app.errors.LoginApi
import app.main.Dispatcher
import app.main.ServerUrlProvider
import appconfig.ConfigRepo
import digital.riag.appsolution.MainApplication
import digital.riag.appsolution.models.request.CredentialsDTO
import digital.riag.appsolution.models.response.HeadlineDTO
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import network.BasicAuthInterceptor
import network.CookieConfig
import network.CustomerApi
import network.LogoutAuthenticator
import network.SessionCookieInterceptor
import network2.HeaderInterceptor
import network2.InstallIdProvider
import network2.PreferencesStore
import okhttp3.Cache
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
import restclient.RestClientProvider
import result.ApiFailure
import result.ApiSuccess
import retrofit2.Retrofit

/**
 * The app's HTTP stack as AppComponent wires it (OkHttpClientProvider, RestClientProvider, the
 * app's Moshi and call adapter), pointed at the backend stand-in through the developer setting.
 */
@RunWith(RobolectricTestRunner::class)
class BackendCallsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: BackendServer
    private lateinit var accountStore: AccountStore
    private lateinit var retrofit: Retrofit
    private lateinit var installIds: InstallIdProvider

    @Before
    fun setUp() {
        server = BackendServer.start()
        BackendServer.pointApp(app, server.baseUrl())
        val urls = ServerUrlProvider(app as MainApplication)
        accountStore = AccountStore(app)
        val cookies = CookieConfig(ConfigRepo.fromResources(app))
        installIds = InstallIdProvider(PreferencesStore(app.getSharedPreferences("DEBUG_INFORMATION", 0)))
        val client = OkHttpClientProvider(
            null,
            Provider { app },
            Provider { HeaderInterceptor(installIds, Dispatcher()) },
            Provider { BasicAuthInterceptor(urls) },
            Provider { SessionCookieInterceptor(accountStore, urls, cookies) },
            Provider { LogoutAuthenticator(urls, AccountComponents(accountStore, cookies, ExponeaPush(app))) },
            Provider { Cache(app.cacheDir, 1L shl 20) },
        )
        retrofit = RestClientProvider(null, Provider { MoshiProvider(null, 0).get() }, client, Provider { urls }).get() as Retrofit
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginKeepsTheSessionCookieAndSendsTheAppHeaders() = runBlocking {
        val login = retrofit.create(LoginApi::class.java)
        // A wrong password is the 400 that LoginUseCase turns into BadCredentials.
        val refused = login.login(CredentialsDTO("anna@example.com", "wrong")) as ApiFailure
        assertEquals(400, (refused.error as HttpErrorException).statusCode)
        assertNull(accountStore.prefs.getString("COOKIE", null))

        val customer = (login.login(CredentialsDTO("anna@example.com", "apfel123")) as ApiSuccess).value
        assertEquals(1001, customer.customerId)
        val sid = accountStore.prefs.getString("COOKIE", null)
        assertNotNull(sid)

        val page = (retrofit.create(ContentPageApi::class.java).getContentPage("account", "no-cache") as ApiSuccess).value
        assertEquals("Konto von Anna Berger", (page.items!!.first() as HeadlineDTO).headline)
        val sent = server.received.last()
        assertEquals(sid, sent.cookies["sid"])
        assertEquals("Android", sent.header("x-app-platform"))
        assertEquals(installIds.installId.value, sent.header("x-app-install-id"))
    }

    @Test
    fun unauthorizedFromTheApiHostLogsOut() = runBlocking {
        accountStore.prefs.edit().putInt("CUSTOMER_ID", 1001).putString("COOKIE", "expired").commit()

        val answer = retrofit.create(CustomerApi::class.java).getCustomer(false) as ApiFailure
        assertEquals(401, (answer.error as HttpErrorException).statusCode)
        assertNull(accountStore.readCustomer())
        assertFalse(accountStore.loggedIn.value)
        // The cookie is added by a network interceptor, so the request the authenticator sees has
        // no Cookie header and no retry follows.
        val calls = server.received.filter { it.path == "api/v1/customer" }
        assertEquals(listOf("expired"), calls.map { it.cookies["sid"] })
    }
}
