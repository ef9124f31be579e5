/*
 * Drives AddToListCoroutine against a ShoppingListRepository backed by an in-memory Room database,
 * then reads the stored rows back after each step. The config API fails on every call, so
 * GetAppConfigUseCase runs with no server config at all. Each step gets an Article built with the
 * quantity the list holds at that moment, so the test itself keeps the stepper's starting count in
 * step with the database.
 */
package app.cart

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.error.CauseException
import app.articles.AddToListCoroutine
import app.shoppinglist.data.ShoppingListRepository
import app.storefinder.config.GetAppConfigUseCase
import cz.penny.app.R
import data.mapper.ArticleSearchMapper
import data.mapper.ConfigMapper
import data.mapper.CoordinateMapper
import data.mapper.DistributeTypeMapper
import data.mapper.ForceUpdateMapper
import data.mapper.ShoppingListSubConfigMapper
import data.mapper.StoreFinderCountryMapper
import data.mapper.StoreFinderMapper
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import digital.riag.appsolution.common.shoppinglist.db.ShoppingListDb
import info.body.Article
import info.body.ArticlePrice
import info.body.LabelSet
import info.body.PriceTypeDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.ConfigApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ApiFailure
import shoppinglist.ShoppingListConverters

/** With the cart off, a quantity stepper writes the shopping list. */
@RunWith(RobolectricTestRunner::class)
class CartOffQuantityTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The converter is handed to the builder as an instance. Main-thread queries are allowed
     * because the test reads the database from its own thread inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ShoppingListDb::class.java)
        .addTypeConverter(ShoppingListConverters()).allowMainThreadQueries().build()
    private val appConfig = GetAppConfigUseCase(
        object : ConfigApi {
            // Every config request fails with a CauseException, whatever app version is passed.
            override suspend fun getConfig(appVersion: String?) = ApiFailure(CauseException(Throwable("offline")))
        },
        ConfigMapper(StoreFinderMapper(StoreFinderCountryMapper(CoordinateMapper())), ForceUpdateMapper(),
            DistributeTypeMapper(), ArticleSearchMapper(), ShoppingListSubConfigMapper()),
    )
    private val repo = ShoppingListRepository(db.shoppingListDao(), appConfig)

    /**
     * Builds the same article with sku "milk-1" each time; only `onList` changes, and it stands
     * for the quantity the list already holds.
     */
    private fun milk(onList: Int) = Article(
        "Milk", null, "milk-1", null, "1 l", null,
        ArticlePrice("0,99", null, null, null, PriceTypeDomain.values().first(), "EUR", null, null, null, null, null, null),
        null, null, null, 1, null, null, 1, "", 0, onList, null, null, null, true, LabelSet(), LabelSet(), null, 1f, null, null,
    )

    /**
     * Only the first emission of the flow is taken, which is a snapshot of the rows at that
     * moment.
     */
    private fun onList() = runBlocking { db.shoppingListDao().observeItems().first() }

    @Test
    fun theCartIsOffSoStepsGoToTheShoppingListAndZeroRemoves() = runBlocking {
        // This is a guard: the rest of the test only means something when the build's cart_enabled
        // resource is false.
        assertFalse(context.resources.getBoolean(R.bool.cart_enabled))

        AddToListCoroutine(repo, milk(0), "Offers", QuantityUpdate.Increase).run()
        assertEquals(listOf("milk-1" to 1), onList().map { it.sku to it.quantity })

        // A second Increase on an article that already shows 1 updates the same row to 2 rather
        // than adding another row.
        AddToListCoroutine(repo, milk(1), "Offers", QuantityUpdate.Increase).run()
        assertEquals(listOf("milk-1" to 2), onList().map { it.sku to it.quantity })

        AddToListCoroutine(repo, milk(2), "Offers", QuantityUpdate.Decrease).run()
        // Stepping down from 1 to 0 deletes the row, so the list is empty rather than holding milk
        // with quantity 0.
        AddToListCoroutine(repo, milk(1), "Offers", QuantityUpdate.Decrease).run()
        assertEquals(emptyList<Any>(), onList())
    }
}
