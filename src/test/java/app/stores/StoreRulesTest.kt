/*
 * Covers the store finder rules that need no network. StoreMapper turns StoreDTOs into Store
 * objects with a given StorefinderConfig, and StoreFilterMapper turns filter keys into options.
 * The WLAN and open-now filters are checked at fixed times, and the Room StoreDao is tested as
 * well. The dto helper builds a Czech store of sub-brand "city" with a split Monday schedule
 * (09:00 to 12:00 and 14:00 to 18:00). The monday helper pins the clock to one Monday, so opening
 * checks do not depend on the real date. The database lives in memory and allows main-thread
 * queries, so each DAO call below runs synchronously on the test thread.
 */
package app.stores

import app.base.LayoutException
import app.store2.OpenFilter
import app.store2.Store
import app.store2.StoreOpeningTime
import app.store2.WlanFilter
import app.shared.core.stores.data.StoreEntity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import cz.penny.app.R
import digital.riag.appsolution.models.response.CoordinateDTO
import digital.riag.appsolution.models.response.FilterOptionsDTO
import digital.riag.appsolution.models.response.ImageDTO
import digital.riag.appsolution.models.response.NavigationType
import digital.riag.appsolution.models.response.PhoneNumberDisplayOptions
import digital.riag.appsolution.models.response.StoreAddressDTO
import digital.riag.appsolution.models.response.StoreDTO
import digital.riag.appsolution.models.response.StoreOpeningTimeDTO
import digital.riag.appsolution.models.response.SubBrandConfig
import data.mapper.ImageMapper
import digital.riag.appsolution.storefinder.db.StoresDb
import info.body.Coordinates
import info.body.StoreFinderCountry
import info.body.StorefinderConfig
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreRulesTest {
    /**
     * The config's only sub-brand logo; mapped stores of sub-brand "city" are expected to carry it
     * as their logo.
     */
    private val subBrandLogo = ImageDTO("https://img/sub.png", true)

    /**
     * Enables the "wlan" and "open" filter keys and sets Prague's coordinates as the country
     * centre; the empty coordinate list leaves the country without further points.
     */
    private val config = StorefinderConfig(
        listOf("wlan", "open"), NavigationType.DRIVING, PhoneNumberDisplayOptions.PHONE_NUMBER,
        StoreFinderCountry("CZ", Coordinates(50.08, 14.43), arrayListOf<Coordinates>()),
        listOf(SubBrandConfig("city", subBrandLogo)),
    )

    /**
     * Builds one store with the given id and WLAN flag; x = 14.4 is the longitude and y = 50.1 the
     * latitude, as the LatLng expected in the first test shows.
     */
    private fun dto(id: String, wlan: Boolean) = StoreDTO(
        null, id, null, CoordinateDTO(x = 14.4, y = 50.1), FilterOptionsDTO(wlan = wlan),
        StoreAddressDTO("Main 1", "11000", "Praha", "CZ"),
        listOf(StoreOpeningTimeDTO("Monday", "09:00", "12:00"), StoreOpeningTimeDTO("Monday", "14:00", "18:00")),
        null, null, "city",
    )

    /** Monday 2024-01-01 at the given time. */
    private fun monday(time: String) = LocalDateTime.parse("2024-01-01T$time")

    @Test
    fun mapsDtosToStoresWithLatitudeFromYAndTheSubBrandLogo() {
        val stores = StoreMapper(ImageMapper()).mapStores(listOf(dto("1", true)), config)
        val store = stores.single() as Store
        // LatLng takes latitude first, so the DTO's y must land in the first slot and x in the
        // second.
        assertEquals(LatLng(50.1, 14.4), store.position)
        // No phone number is given in the DTO, and the mapped store is expected to hold an empty
        // string, not null.
        assertEquals("", store.phoneNumber)
        assertEquals(ImageMapper.toDomain(subBrandLogo), store.logo)
    }

    @Test
    fun filterKeysMapToTheirFilterAndMenuItem() {
        // The key "wlan" must give the shared WlanFilter instance and the WLAN menu item.
        val option = StoreFilterMapper.toFilterOption("wlan")
        assertSame(WlanFilter.INSTANCE, option.storeFilterType)
        assertEquals(R.id.action_filter_wlan, option.menuItemResId)
        // A freshly mapped option is expected to start disabled.
        assertFalse(option.enabled)
        try {
            // Keys match case-sensitively, so "Wlan" is an unknown key and must raise
            // LayoutException.
            StoreFilterMapper.toFilterOption("Wlan")
            // Reached only if nothing was thrown; as an AssertionError it is not caught by the
            // LayoutException handler below and fails the test.
            throw AssertionError("an unknown key must be refused")
        } catch (expected: LayoutException) {
        }
    }

    @Test
    fun featureAndOpeningFiltersMatchTheStore() {
        val stores = StoreMapper(ImageMapper()).mapStores(listOf(dto("1", true), dto("2", false)), config)
        val withWlan = stores[0] as Store
        val withoutWlan = stores[1] as Store
        // Both stores are checked at the same moment inside opening hours, so only their WLAN flag
        // decides.
        assertTrue(WlanFilter.INSTANCE.matches(withWlan, monday("10:00")))
        assertFalse(WlanFilter.INSTANCE.matches(withoutWlan, monday("10:00")))
        // Opening is inclusive and closing exclusive; the lunch gap and other days are closed.
        assertTrue(OpenFilter.INSTANCE.matches(withWlan, monday("14:00")))
        // 13:00 falls in the lunch gap between the 12:00 close and the 14:00 reopening.
        assertFalse(OpenFilter.INSTANCE.matches(withWlan, monday("13:00")))
        // 18:00 is the second slot's closing minute and already counts as closed.
        assertFalse(OpenFilter.INSTANCE.matches(withWlan, monday("18:00")))
        // One day later is Tuesday, for which the DTO lists no slot.
        assertFalse(OpenFilter.INSTANCE.matches(withWlan, monday("10:00").plusDays(1)))
        // A store without opening hours has no known status, and the open filter leaves it out.
        val noHours = Store("3", LatLng(0.0, 0.0), "1", "c", "s", "", FilterOptionsDTO(), emptyList<StoreOpeningTime>(), null, null, null)
        // isOpenAt returns null, not false, when the store has no opening times to judge by.
        assertNull(app.storefinder.StoreTimeUtils.isOpenAt(noHours, monday("10:00")))
        assertFalse(OpenFilter.INSTANCE.matches(noHours, monday("10:00")))
    }

    @Test
    fun theStoreCacheReplacesItsRows() {
        // A fresh in-memory database, so no rows carry over from other tests or runs.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), StoresDb::class.java)
            .allowMainThreadQueries().build()
        val dao = db.storeDao()
        dao.insertAll(listOf(StoreEntity("1", "{}"), StoreEntity("2", "{}")))
        // Inserting id "1" again replaces its JSON instead of failing or adding a second row, so
        // exactly two rows remain.
        dao.insertAll(listOf(StoreEntity("1", "{\"a\":1}")))
        assertEquals(setOf(StoreEntity("1", "{\"a\":1}"), StoreEntity("2", "{}")), dao.getAll().toSet())
        // deleteAll must leave the table empty; the database is closed afterwards to release it.
        dao.deleteAll()
        assertTrue(dao.getAll().isEmpty())
        db.close()
    }
}
