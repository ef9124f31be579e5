/*
 * Exercises the store finder view model end to end against an in-memory Room database and a fake
 * stores API whose answer comes from the swappable backend lambda. Each test drives a load through
 * the view model, then polls the main looper until the view model publishes a state. That state is
 * unpacked into store ids, distances or filters. A fresh view model, and so a fresh database, is
 * built for every test instance, so a cache only lives within one test.
 */
package usecases

import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.base.ErrorState
import app.di2.MoshiProvider
import app.base.SuccessState
import app.error.WrappedErrorException
import app.store2.WlanFilter
import app.storefinder.StoreFinderUiModel
import app.storefinder.StoreFinderViewModel
import app.storefinder.StoresMapper
import app.storefinder.config.ConfigRepository
import app.storefinder.config.Settings
import app.storefinder.updateStoresMap
import app.stores.StoreMapper
import app.stores.StoresDataSource
import app.stores.StoresRepository
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import data.mapper.ImageMapper
import digital.riag.appsolution.models.response.CoordinateDTO
import digital.riag.appsolution.models.response.FilterOptionsDTO
import digital.riag.appsolution.models.response.NavigationType
import digital.riag.appsolution.models.response.PhoneNumberDisplayOptions
import digital.riag.appsolution.models.response.StoreAddressDTO
import digital.riag.appsolution.models.response.StoreDTO
import digital.riag.appsolution.models.response.StoreOpeningTimeDTO
import digital.riag.appsolution.storefinder.db.StoresDb
import info.body.Coordinates
import info.body.StoreFinderCountry
import info.body.StorefinderConfig
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.StoresApi

@RunWith(RobolectricTestRunner::class)
class StoreFinderLoadTest {
    /**
     * Coordinates are stored with x as longitude and y as latitude, so callers pass latitude
     * before longitude here.
     */
    private fun dto(id: String, lat: Double, lng: Double, wlan: Boolean) = StoreDTO(
        null, id, null, CoordinateDTO(x = lng, y = lat), FilterOptionsDTO(wlan = wlan),
        StoreAddressDTO("Street $id", "11000", "Praha", "CZ"),
        listOf(StoreOpeningTimeDTO("Monday", "07:00", "21:00")), null, null, "main",
    )

    // Prague centre, a store 1 km north, one 5 km east with Wi-Fi, one in Brno with Wi-Fi.
    private val north = dto("north", 50.0965, 14.4205, false)
    private val east = dto("east", 50.0875, 14.4905, true)
    private val brno = dto("brno", 49.1951, 16.6068, true)

    /**
     * Read on every getStores call, so a test can switch between data and an IOException between
     * loads.
     */
    private var backend: () -> List<StoreDTO> = { listOf(brno, east, north) }

    private val config = StorefinderConfig(
        listOf("wlan", "parking", "unknown_key"), NavigationType.DRIVING, PhoneNumberDisplayOptions.PHONE_NUMBER,
        StoreFinderCountry("CZ", Coordinates(50.0755, 14.4378), arrayListOf(Coordinates(48.5, 12.0), Coordinates(51.1, 18.9))),
        emptyList<Any>(),
    )

    /**
     * Built lazily on first access, so values a test sets before touching the view model are in
     * place when it is created.
     */
    private val viewModel: StoreFinderViewModel by lazy {
        val api = object : StoresApi {
            override suspend fun getStores(): List<StoreDTO> = backend()
        }
        val configRepository = object : ConfigRepository {
            override suspend fun getStorefinderConfig() = config
        }
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), StoresDb::class.java).build()
        val moshi = MoshiProvider(null, 0).get() as Moshi
        val repository = StoresRepository(StoresDataSource(api), configRepository, StoreMapper(ImageMapper()))
        StoreFinderViewModel(GetStoresUseCase(repository, db.storeDao(), moshi, Settings()), StoresMapper())
    }

    /** Starts a load and waits for the state it ends in. */
    private fun load(start: () -> Unit): Any? {
        // Clearing the state first keeps the loop from returning the state left by the previous
        // load.
        viewModel.state.value = null
        start()
        // Allows up to 200 polls with a 20 ms sleep each, roughly four seconds, before failing
        // with "no state".
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = viewModel.state.value
            if (state != null) return state
            Thread.sleep(20)
        }
        throw AssertionError("no state")
    }

    /**
     * Throws ClassCastException if the load ended in an ErrorState, which fails the test.
     */
    private fun uiModel(state: Any?) = (state as SuccessState).data as StoreFinderUiModel

    private fun ids(state: Any?) = uiModel(state).storeUiModels.map { it.store.storeId }

    @Test
    fun storesLoadInDistanceOrderAndTheWlanFilterNarrowsThem() {
        // From the user's location in the centre: nearest first, each with its distance.
        viewModel.userLocation = LatLng(50.0875, 14.4205)
        val loaded = load { StoreFinderViewModel.loadStores(viewModel, true, null, true, 0) }
        assertEquals(listOf("north", "east", "brno"), ids(loaded))
        // North lies 0.009 degrees of latitude above the user's location, about 0.009 × 111 km, so
        // the test expects 1000 m within 20 m.
        assertEquals(1000.0, uiModel(loaded).storeUiModels[0].store.distanceInMeters!!, 20.0)
        // Only the config's filters that some store matches are offered; unknown keys are dropped.
        val filters = uiModel(loaded).filter
        assertEquals(listOf(WlanFilter.INSTANCE), filters.map { it.storeFilterType })

        // Turning the Wi-Fi filter on leaves the stores with Wi-Fi.
        filters[0].enabled = true
        // Setting the enabled copy back on the view model makes updateStoresMap apply it, leaving
        // only stores whose wlan flag is true.
        viewModel.filters = filters
        assertEquals(listOf("east", "brno"), ids(load { viewModel.updateStoresMap() }))

        // A searched place orders the stores from there.
        viewModel.filters = null
        // From 49.2, 16.6, brno is nearest, and east at 14.4905 longitude is closer than north at
        // 14.4205.
        assertEquals(listOf("brno", "east", "north"), ids(load { viewModel.updateStoresMap(true, LatLng(49.2, 16.6)) }))
    }

    @Test
    fun cachedStoresShowWhenTheBackendCannotBeReached() {
        // With an empty database and no backend, the load has nothing to fall back on.
        backend = { throw IOException("offline") }
        val error = load { StoreFinderViewModel.loadStores(viewModel, true, null, true, 0) }
        assertTrue((error as ErrorState).throwable is WrappedErrorException)

        // A successful load first fills the database, which the next offline load can then serve.
        backend = { listOf(north, east) }
        load { StoreFinderViewModel.loadStores(viewModel, true, null, true, 0) }
        backend = { throw IOException("offline") }
        // Compared as a set because no user location is set in this test, so the order is not
        // asserted.
        assertEquals(setOf("north", "east"), ids(load { StoreFinderViewModel.loadStores(viewModel, true, null, true, 0) }).toSet())
    }
}
