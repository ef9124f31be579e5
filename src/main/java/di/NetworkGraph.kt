/*
 * Builds the backend stack lazily and in dependency order. Touching any API property builds
 * Retrofit, which needs Moshi and the OkHttp client, whose interceptor Providers refer to the URL
 * provider, cookie config and install id provider. Each property is a default Kotlin lazy, which
 * is synchronized, so concurrent first callers still get one instance. As a result every API
 * shares one client, one response cache and one cookie handling for as long as this NetworkGraph
 * lives.
 */
package di

import account.AccountStore
import android.app.Application
import android.content.Context
import api.TabPageApi
import api.article.ArticlePageApi
import api.article.MyProductsApi
import app.account.AccountComponents
import app.api.ContentPageApi
import app.di2.MoshiProvider
import app.di2.OkHttpClientProvider
import app.errors.LoginApi
import app.main.Dispatcher
import app.main.ServerUrlProvider
import app.shoppinglist2.ShoppingListConfigApi
import appconfig.ConfigRepo
import article.ApiService
import com.squareup.moshi.Moshi
import digital.riag.appsolution.MainApplication
import javax.inject.Provider
import network.BasicAuthInterceptor
import network.ConfigApi
import network.ContentApi
import network.CookieConfig
import network.CustomerApi
import network.LogoutAuthenticator
import network.SessionCookieInterceptor
import network2.HeaderInterceptor
import network2.InstallIdProvider
import network2.PreferencesStore
import okhttp3.Cache
import okhttp3.OkHttpClient
import push.AppSolutionPush
import restclient.RestClientProvider
import retrofit2.Retrofit
import ui.StoresApi

/**
 * The network part of the app graph, wired in the order AppComponent wires it: the OkHttp client
 * (debug headers, gateway basic auth, the sid cookie as a network interceptor, logout on a 401),
 * the app's Moshi, the Retrofit client on the base URL of the developer settings, and the
 * backend's interfaces made from it. The account store and push service are the app graph's own.
 */
class NetworkGraph(
    private val application: Application,
    private val accountStore: AccountStore,
    private val appSolutionPush: AppSolutionPush,
) {
    /**
     * The cast requires the application to be a MainApplication; with any other Application it
     * throws ClassCastException the first time this is read.
     */
    val serverUrlProvider: ServerUrlProvider by lazy { ServerUrlProvider(application as MainApplication) }
    /**
     * Cookie settings come from the app's resources. The session cookie interceptor and the logout
     * path both use this one instance.
     */
    val cookieConfig: CookieConfig by lazy { CookieConfig(ConfigRepo.fromResources(application)) }
    /**
     * The install id is kept in the private DEBUG_INFORMATION preferences file and handed to the
     * header interceptor.
     */
    val installIdProvider: InstallIdProvider by lazy {
        InstallIdProvider(PreferencesStore(application.getSharedPreferences("DEBUG_INFORMATION", Context.MODE_PRIVATE)))
    }
    /**
     * This one instance serves Retrofit here and, through AppGraph and MainApplication, the
     * categories database's JSON adapters and the store finder.
     */
    val moshi: Moshi by lazy { MoshiProvider(null, 0).get() as Moshi }
    /**
     * Each Provider wraps either a lazy property or a new object, so no interceptor is made until
     * OkHttpClientProvider asks for it. The cache holds 10L * 1024 * 1024 = 10,485,760 bytes (10
     * MiB) in the app's cache directory.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClientProvider(
            null,
            Provider { application },
            Provider { HeaderInterceptor(installIdProvider, Dispatcher()) },
            Provider { BasicAuthInterceptor(serverUrlProvider) },
            Provider { SessionCookieInterceptor(accountStore, serverUrlProvider, cookieConfig) },
            Provider { LogoutAuthenticator(serverUrlProvider, AccountComponents(accountStore, cookieConfig, appSolutionPush)) },
            Provider { Cache(application.cacheDir, 10L * 1024 * 1024) },
        ).get() as OkHttpClient
    }
    /**
     * These Providers close over the lazy properties above, so Retrofit reuses the same Moshi and
     * OkHttp client rather than building its own.
     */
    val retrofit: Retrofit by lazy {
        RestClientProvider(null, Provider { moshi }, Provider { okHttpClient }, Provider { serverUrlProvider }).get() as Retrofit
    }

    /**
     * Each interface is created from the shared Retrofit on first access and then kept. Whichever
     * API is touched first pays for building Moshi, OkHttp and Retrofit.
     */
    val loginApi: LoginApi by lazy { retrofit.create(LoginApi::class.java) }
    val customerApi: CustomerApi by lazy { retrofit.create(CustomerApi::class.java) }
    val configApi: ConfigApi by lazy { retrofit.create(ConfigApi::class.java) }
    val contentApi: ContentApi by lazy { retrofit.create(ContentApi::class.java) }
    val contentPageApi: ContentPageApi by lazy { retrofit.create(ContentPageApi::class.java) }
    val tabPageApi: TabPageApi by lazy { retrofit.create(TabPageApi::class.java) }
    val articlePageApi: ArticlePageApi by lazy { retrofit.create(ArticlePageApi::class.java) }
    val myProductsApi: MyProductsApi by lazy { retrofit.create(MyProductsApi::class.java) }
    val apiService: ApiService by lazy { retrofit.create(ApiService::class.java) }
    val storesApi: StoresApi by lazy { retrofit.create(StoresApi::class.java) }
    val shoppingListConfigApi: ShoppingListConfigApi by lazy { retrofit.create(ShoppingListConfigApi::class.java) }
}
