/*
 * Drives the shopping list view model against an in-memory Room database through the shopping list
 * repository. Items are added with upsertItem, and the tests then read back the view model's items
 * and UI state. Each test instance builds its own database, repository and view model as fields,
 * so no rows carry over between tests. Room answers queries off the main thread, so the helpers
 * alternate idling Robolectric's main looper with short sleeps, poll a condition up to 200 times,
 * and fail with the last value seen. The config repository is built on an api that answers with a
 * config of empty lists.
 */
package app.repository

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.categories.db.CategoryJsonAdapters
import app.error.AppException
import app.shoppinglist.data.ShoppingListRepository
import app.shoppinglist.db.ShoppingListItem
import app.shoppinglist.ui2.DeleteItemsAction
import app.shoppinglist2.ShoppingListConfigApi
import app.storage.CacheRepository
import app.storage.PreferencesStore
import app.storage.ShoppingListConfigRepository
import app.storefinder.config.GetAppConfigUseCase
import data.mapper.ArticleSearchMapper
import data.mapper.ConfigMapper
import data.mapper.CoordinateMapper
import data.mapper.DistributeTypeMapper
import data.mapper.ForceUpdateMapper
import data.mapper.ShoppingListSubConfigMapper
import data.mapper.StoreFinderCountryMapper
import data.mapper.StoreFinderMapper
import network.ConfigApi
import com.squareup.moshi.Moshi
import di.ProductFlags
import di.ProductLabels
import digital.riag.appsolution.common.shoppinglist.db.ShoppingListDb
import digital.riag.appsolution.models.response.ShoppingListConfigDTO
import digital.riag.appsolution.shoppinglist.db.categories.CategoriesDb
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import result.ApiSuccess
import search.SearchItem
import shoppinglist.ShoppingListConverters
import shoppinglist.fragment.upsertItem

@RunWith(RobolectricTestRunner::class)
class ShoppingListViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The in-memory database goes away with this test instance, so every test starts from an empty
     * list.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ShoppingListDb::class.java)
        .addTypeConverter(ShoppingListConverters()).build()
    // The list's actions here never read the app config.
    private val appConfig = GetAppConfigUseCase(
        object : ConfigApi {
            // If anything did reach the config, error() would throw IllegalStateException and fail
            // the test.
            override suspend fun getConfig(appVersion: String?) = error("not read")
        },
        ConfigMapper(StoreFinderMapper(StoreFinderCountryMapper(CoordinateMapper())), ForceUpdateMapper(),
            DistributeTypeMapper(), ArticleSearchMapper(), ShoppingListSubConfigMapper()),
    )
    private val repo = ShoppingListRepository(db.shoppingListDao(), appConfig)
    /**
     * configRepository() runs during field initialisation and reads context, which is initialised
     * above, so these fields must stay in this order.
     */
    private val viewModel = ShoppingListViewModel(repo, configRepository())

    private fun configRepository(): ShoppingListConfigRepository {
        val api = object : ShoppingListConfigApi {
            // The api always succeeds with two empty lists, so the view model's config has nothing
            // in it.
            override suspend fun fetchShoppingListConfig(): ApiResult<AppException, ShoppingListConfigDTO> =
                ApiSuccess(ShoppingListConfigDTO(emptyList(), emptyList()))
        }
        val categories = Room.inMemoryDatabaseBuilder(context, CategoriesDb::class.java)
            .addTypeConverter(CategoryJsonAdapters(Moshi.Builder().build())).build()
        val prefs = context.getSharedPreferences("SHOPPING_LIST_INFORMATION", Context.MODE_PRIVATE)
        return ShoppingListConfigRepository(api, CacheRepository(categories.getCategoriesDao()), PreferencesStore(prefs), ProductFlags(), ProductLabels())
    }

    /** Runs the main looper until the view model's list of items satisfies [done]. */
    private fun awaitItems(done: (List<ShoppingListItem>) -> Boolean): List<ShoppingListItem> {
        // Each round idles the looper, checks the condition, then sleeps 10 ms so Room's
        // background thread can emit before the next idle; 200 rounds give about two seconds.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val items = viewModel.itemsState.value
            if (done(items)) return items
            Thread.sleep(10)
        }
        throw AssertionError("items never matched: ${viewModel.itemsState.value}")
    }

    /**
     * coroutineScope does not return until every child launched inside it completes, and
     * runBlocking waits for that, so the row is written before add returns.
     */
    private fun add(text: String, quantity: Int) = runBlocking {
        kotlinx.coroutines.coroutineScope { upsertItem(repo, SearchItem(0, text, "", null, false), quantity) }
    }

    @Test
    fun addedItemsAreListedAndCheckingOneMovesItUnderTheCheckedHeader() {
        add("Milk", 1)
        add("Bread", 2)
        // Waiting for both items ensures both inserts reached the view model's flow before one is
        // clicked.
        val items = awaitItems { it.size == 2 }

        viewModel.itemClicked(items.first { it.text == "Milk" })
        awaitItems { list -> list.any { it.isChecked } }

        // Waits for a Success state that already holds the header, since earlier emissions can
        // still show Milk unchecked.
        val rows = awaitState()
        // Each row is reduced to the text before the first '(' of its toString, which for a data
        // class is its simple name. With Milk checked and Bread not, the rows are a title, one
        // entry for Bread and the checked header; the checked Milk gets no row of its own.
        assertEquals(listOf("Title", "Entry", "CollapseCheckedHeader"), rows.map { it.toString().substringBefore('(') })
    }

    private fun awaitState(): List<Any?> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.uiState.value
            // Both parts must hold at once: any other state type, or a Success without the header,
            // keeps the loop going.
            if (state is Success && state.items.any { it is CollapseCheckedHeader }) return state.items
            Thread.sleep(10)
        }
        throw AssertionError("state never settled: ${viewModel.uiState.value}")
    }

    @Test
    fun typedItemJoinsTheUncheckedEntryWithTheSameTextAndQuantityZeroRemovesIt() {
        add("Milk", 1)
        // The first insert must land first so that the second add finds an existing row to join.
        awaitItems { it.size == 1 }
        add("Milk", 3)
        // Adding 1 and then 3 of the same text leaves one row with quantity 3, not a sum of 4 and
        // not a second row.
        assertEquals(3, awaitItems { it.singleOrNull()?.quantity == 3 }.single().quantity)
        // A quantity of 0 deletes the matching row rather than storing zero.
        add("Milk", 0)
        awaitItems { it.isEmpty() }
    }

    @Test
    fun quantityBelowOneRemovesTheItemAndOtherQuantitiesAreStored() {
        add("Milk", 1)
        add("Eggs", 1)
        val items = awaitItems { it.size == 2 }
        // Both updates use the list read before either ran. The wait then needs Milk gone and Eggs
        // at 6.
        viewModel.updateItemQuantity(items.first { it.text == "Eggs" }, 6)
        viewModel.updateItemQuantity(items.first { it.text == "Milk" }, 0)
        val left = awaitItems { list -> list.size == 1 && list[0].quantity == 6 }
        assertEquals("Eggs", left.single().text)
    }

    @Test
    fun clearCheckedRemovesOnlyCheckedItemsAndUndoBringsThemBack() {
        add("Milk", 1)
        add("Bread", 1)
        viewModel.itemClicked(awaitItems { it.size == 2 }.first { it.text == "Milk" })
        awaitItems { list -> list.any { it.isChecked } }

        // With these arguments the action removes only the checked Milk; the lambda does nothing.
        DeleteItemsAction(viewModel, {}, 1).invoke()
        assertEquals(listOf("Bread"), awaitItems { it.size == 1 }.map { it.text })

        // The delete leaves an event whose action restores what was removed; !! fails the test if
        // no event was posted.
        viewModel.eventState.value!!.action()
        awaitItems { it.size == 2 }
    }
}
