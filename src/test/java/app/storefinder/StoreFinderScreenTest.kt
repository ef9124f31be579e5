/*
 * Runs the store finder activity end to end under Robolectric, with an application class that
 * supplies its dependencies. These are a stores api returning three stores and a fixed store
 * finder config with two filters, walking navigation and a country centre with bounds. The single
 * test takes the fragment through listing, filtering from the options menu, opening the place
 * search, opening a store's detail, navigating and receiving a picked place. listed() polls the
 * view model until it holds a Success state and is not loading, then reads the adapter's store
 * ids.
 */
package app.storefinder

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.Window
import app.di2.AppComponentOwner
import di.AppGraph
import digital.riag.appsolution.storefinder.ui.StoreFinderActivity
import android.widget.TextView
import app.base.SuccessState
import app.di2.MoshiProvider
import app.storefinder.config.ConfigRepository
import app.storefinder.config.Settings
import com.squareup.moshi.Moshi
import cz.penny.app.R
import di.StorefinderDependencies
import digital.riag.appsolution.models.response.CoordinateDTO
import digital.riag.appsolution.models.response.FilterOptionsDTO
import digital.riag.appsolution.models.response.NavigationType
import digital.riag.appsolution.models.response.PhoneNumberDisplayOptions
import digital.riag.appsolution.models.response.StoreAddressDTO
import digital.riag.appsolution.models.response.StoreDTO
import digital.riag.appsolution.models.response.StoreOpeningTimeDTO
import info.body.Coordinates
import info.body.StoreFinderCountry
import info.body.StorefinderConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.StoresApi

/** The app as the store finder sees it: a backend with three stores and the store finder config. */
class StoreFinderTestApp : Application(), StorefinderDependencies, AppComponentOwner {
    /**
     * Built on first use and reused for every later call.
     */
    private val graph by lazy { AppGraph(this) }

    override fun getAppGraph() = graph

    override val storesApi = object : StoresApi {
        // north has parking only, east has wlan and baked goods, and brno has wlan, so the wlan
        // filter keeps east and brno.
        override suspend fun getStores() = listOf(
            store("north", 50.0965, 14.4205, FilterOptionsDTO(parking = true)),
            store("east", 50.0875, 14.4905, FilterOptionsDTO(wlan = true, bakedGoods = true)),
            store("brno", 49.1951, 16.6068, FilterOptionsDTO(wlan = true)),
        )
    }
    override val moshi = MoshiProvider(null, 0).get() as Moshi
    override val configRepository = object : ConfigRepository {
        // Only wlan and parking are offered as filters. From the country centre at 50.0755,
        // 14.4378, north lies about 2.6 km away and east about 4 km, with brno in another city,
        // which gives the order north, east, brno.
        override suspend fun getStorefinderConfig() = StorefinderConfig(
            listOf("wlan", "parking"), NavigationType.WALKING, PhoneNumberDisplayOptions.PHONE_NUMBER,
            StoreFinderCountry("CZ", Coordinates(50.0755, 14.4378), arrayListOf(Coordinates(48.5, 12.0), Coordinates(51.1, 18.9))), emptyList<Any>(),
        )
    }
    override val timeProvider = Settings()

    /**
     * StoreDTO takes x as longitude and y as latitude, so lng and lat go into those slots. Each
     * store gets two opening time entries.
     */
    private fun store(id: String, lat: Double, lng: Double, features: FilterOptionsDTO) = StoreDTO(
        null, id, "+420 1", CoordinateDTO(x = lng, y = lat), features, StoreAddressDTO("Street $id", "11000", "Praha", "CZ"),
        listOf(StoreOpeningTimeDTO("Monday", "07:00", "21:00"), StoreOpeningTimeDTO("Saturday", "08:00", "12:00")),
        null, null, "main",
    )
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StoreFinderTestApp::class)
class StoreFinderScreenTest {
    @Test
    fun storesListFilterNarrowsDetailShowsTimesAndFeaturesAndNavigateHandsOverCoordinates() {
        // The location permission is not granted: the list shows all the same.
        val activity = Robolectric.buildActivity(StoreFinderActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(StoreFinderFragment::class.java.name) as StoreFinderFragment
        fun listed(): List<String> {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                // Checking isLoading as well stops a Success left from the previous load from
                // being read while a new load runs.
                if (fragment.viewModel.state.value is SuccessState && !fragment.viewModel.isLoading) {
                    return fragment.storeListAdapter.stores.map { it.store.storeId }
                }
                Thread.sleep(20)
            }
            throw AssertionError("no stores: ${fragment.viewModel.state.value} ${activity.isFinishing}")
        }

        // Without a location the stores are ordered from the country's centre.
        assertEquals(listOf("north", "east", "brno"), listed())
        assertEquals(View.VISIBLE, fragment.binding.containerLayout.visibility)
        val row = fragment.binding.storeList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Street north", row.findViewById<TextView>(R.id.storeStreet)!!.text.toString())

        // The filter menu offers the config's filters; checking Wi-Fi narrows the list.
        val menu = fragment.optionsMenu!!
        assertEquals(true, menu.findItem(R.id.action_filter).isVisible)
        // Only filters named in the config are visible, so the meat filter stays hidden.
        assertEquals(false, menu.findItem(R.id.action_filter_meat).isVisible)
        val wlan = menu.findItem(R.id.action_filter_wlan)
        // Clearing the state makes listed() wait for the state the filter produces instead of
        // returning the old unfiltered Success at once.
        fragment.viewModel.state.value = null
        assertEquals(true, activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, wlan))
        assertEquals(true, wlan.isChecked)
        // With wlan checked, north drops out, and east stays ahead of brno because it is nearer
        // the centre.
        assertEquals(listOf("east", "brno"), listed())

        // The search entry opens the place search.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.action_search))
        val search = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.libraries.places.widget.BasicPlaceAutocompleteActivity", search.component!!.className)
        // isSearching stays true until a result comes back; it is checked again after
        // receiveResult.
        assertEquals(true, fragment.viewModel.isSearching)

        // A store's row opens its detail with opening times and features.
        fragment.binding.storeList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Position 0 of the filtered list is now east, so the detail shows east.
        val detail = fragment.binding.storeDetails
        assertEquals(View.VISIBLE, detail.visibility)
        assertEquals("Street east", detail.binding.storeDetailStreet.text.toString())
        // Both opening time entries give two rows, and east's wlan and baked goods give two
        // features.
        assertEquals(2, detail.binding.storeOpeningTimes.adapter!!.itemCount)
        assertEquals(2, detail.binding.storeFeatures.adapter!!.itemCount)

        // Navigate hands the store's coordinates to the maps app, walking as the config says.
        detail.binding.storeNavigateButton.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Latitude comes first in the query: the store's y, then its x.
        assertEquals("google.navigation:q=50.0875,14.4905&mode=w", intent.dataString)
        assertEquals("com.google.android.apps.maps", intent.`package`)

        // The place picked in the search orders the stores from there.
        shadowOf(activity).receiveResult(search, android.app.Activity.RESULT_OK, Intent().putExtra("places/selected_place",
            com.google.android.libraries.places.api.model.Place.builder().setLocation(com.google.android.gms.maps.model.LatLng(49.2, 16.6)).build()))
        assertEquals(false, fragment.viewModel.isSearching)
        // From the picked place at 49.2, 16.6 brno is close and east far away; north stays out
        // because the wlan filter is still checked.
        assertEquals(listOf("brno", "east"), listed())
    }
}
