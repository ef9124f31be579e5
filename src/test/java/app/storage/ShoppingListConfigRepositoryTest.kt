/*
 * Tests ShoppingListConfigRepository's cache rules. loadConfigIfStale serves a cached config for
 * up to 24 hours, fetches again after that, and falls back to an old cache when a fetch fails. The
 * api returns whatever answer currently holds and counts each call, so the tests switch answer
 * between success and failure and check calls. Each repository gets a new in-memory categories
 * database, while preferences come from shared preferences under a fixed name.
 */
package app.storage

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.categories.db.CategoryJsonAdapters
import app.error.AppException
import app.shoppinglist2.ShoppingListConfigApi
import com.squareup.moshi.Moshi
import di.ProductFlags
import di.ProductLabels
import digital.riag.appsolution.models.response.CategoryDTO
import digital.riag.appsolution.models.response.ImageDTO
import digital.riag.appsolution.models.response.ShoppingListConfigDTO
import digital.riag.appsolution.shoppinglist.db.categories.CategoriesDb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class ShoppingListConfigRepositoryTest {
    private val config = ShoppingListConfigDTO(
        listOf("Milk", "Bread"),
        listOf(CategoryDTO("Dairy", ImageDTO("https://img/dairy.png", true), listOf("Milk", "Butter")))
    )
    private var answer: ApiResult<AppException, ShoppingListConfigDTO> = ApiSuccess(config)
    // The repository hands the error on untouched; any error value stands for the network failure.
    @Suppress("UNCHECKED_CAST")
    private val offline = ApiFailure(IllegalStateException("offline")) as ApiResult<AppException, ShoppingListConfigDTO>
    private var calls = 0
    private val api = object : ShoppingListConfigApi {
        // also increments after taking answer's value, so failed calls are counted too.
        override suspend fun fetchShoppingListConfig() = answer.also { calls++ }
    }

    private fun repository(): ShoppingListConfigRepository {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = Room.inMemoryDatabaseBuilder(context, CategoriesDb::class.java)
            .addTypeConverter(CategoryJsonAdapters(Moshi.Builder().build()))
            .allowMainThreadQueries()
            .build()
        val prefs = context.getSharedPreferences("SHOPPING_LIST_INFORMATION", Context.MODE_PRIVATE)
        return ShoppingListConfigRepository(api, CacheRepository(db.getCategoriesDao()), PreferencesStore(prefs), ProductFlags(), ProductLabels())
    }

    @Test
    fun configIsFetchedOnceAndServedFromTheCacheFor24Hours() = runBlocking {
        val repo = repository()
        val now = LocalDateTime.now()

        assertEquals(ApiSuccess(config), repo.loadConfigIfStale(now))
        // 23 hours after the first fetch the cache still serves, so the api has been asked only
        // once.
        assertEquals(ApiSuccess(config), repo.loadConfigIfStale(now.plusHours(23)))
        assertEquals(1, calls)

        // At 25 hours the cache is stale and the api is asked again.
        repo.loadConfigIfStale(now.plusHours(25))
        assertEquals(2, calls)
    }

    @Test
    fun failedFetchServesTheStaleCacheAndFailsWithoutOne() = runBlocking {
        val repo = repository()
        answer = offline
        // No cache exists yet, so the failure is returned as it came.
        assertTrue(repo.loadConfigIfStale() is ApiFailure)

        answer = ApiSuccess(config)
        repo.loadConfigIfStale()
        answer = offline
        // Two days on the cache is stale and the fetch fails, so the earlier config is served;
        // that makes three api calls in all.
        assertEquals(ApiSuccess(config), repo.loadConfigIfStale(LocalDateTime.now().plusDays(2)))
        assertEquals(3, calls)
    }
}
