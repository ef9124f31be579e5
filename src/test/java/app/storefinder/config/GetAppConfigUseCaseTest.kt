/*
 * Tests GetAppConfigUseCase against a local BackendServer, using the app's own RestClientProvider
 * and Moshi. An OkHttp interceptor adds a Basic Authorization header to every request, and that
 * client backs the Retrofit instance. The use case gets the resulting ConfigApi and a ConfigMapper
 * built from all its sub-mappers. A successful fetch must yield the mapped pages and store finder
 * data, and getStorefinderConfig must then return the same store finder part. After the server
 * stops, the same call must come back as an ApiFailure instead of throwing.
 */
package app.storefinder.config

import androidx.test.core.app.ApplicationProvider
import app.di2.MoshiProvider
import app.main.ServerUrlProvider
import backend.BackendServer
import com.squareup.moshi.Moshi
import data.mapper.ArticleSearchMapper
import data.mapper.ConfigMapper
import data.mapper.CoordinateMapper
import data.mapper.DistributeTypeMapper
import data.mapper.ForceUpdateMapper
import data.mapper.ShoppingListSubConfigMapper
import data.mapper.StoreFinderCountryMapper
import data.mapper.StoreFinderMapper
import digital.riag.appsolution.MainApplication
import info.body.Coordinates
import kotlinx.coroutines.runBlocking
import app.main.Environments
import network.ConfigApi
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import restclient.RestClientProvider
import result.ApiFailure
import result.ApiSuccess
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class GetAppConfigUseCaseTest {

    @Test
    fun configComesFromTheBackendMappedAndAFailureIsHandedOn() = runBlocking {
        val application: MainApplication = ApplicationProvider.getApplicationContext()
        val backend = BackendServer.start()
        // The app is pointed at the server's base URL first, so the ServerUrlProvider created next
        // is built against it.
        BackendServer.pointApp(application, backend.baseUrl())
        val urls = ServerUrlProvider(application)
        // The gateway credentials the app sends in custom mode (network.BasicAuthInterceptor is not built yet).
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Basic " + Environments.PRODUCTION_ENDPOINT.basicAuthCredentials).build())
        }.build()
        // RestClientProvider takes its Moshi, client and URL provider as lambdas, so the Retrofit
        // it builds uses the header-adding client above.
        val retrofit = RestClientProvider(null, { MoshiProvider(null, 0).get() as Moshi }, { client }, { urls }).get() as Retrofit
        val mapper = ConfigMapper(
            StoreFinderMapper(StoreFinderCountryMapper(CoordinateMapper())), ForceUpdateMapper(),
            DistributeTypeMapper(), ArticleSearchMapper(), ShoppingListSubConfigMapper(),
        )
        val useCase = GetAppConfigUseCase(retrofit.create(ConfigApi::class.java), mapper)

        // The cast fails the test at once if the fetch does not come back as ApiSuccess.
        val config = (useCase.fetchConfig(null) as ApiSuccess).value
        assertEquals(listOf("home", "account"), config.pages)
        // The coordinates' y is the latitude.
        assertEquals(Coordinates(48.2082, 16.3738), config.storefinder.country.capitalCenter)
        // Checked only after a successful fetch, since the test expects the use case to hand out
        // the store finder part of the config it has just fetched.
        assertEquals(config.storefinder, useCase.getStorefinderConfig())

        backend.stop()
        // With the server stopped the connection fails, and the use case is expected to report
        // that as an ApiFailure rather than let the exception escape.
        assertTrue(useCase.fetchConfig(null) is ApiFailure)
    }
}
