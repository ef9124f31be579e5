package app.storefinder

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.base.SuccessState
import app.di2.MoshiProvider
import app.store2.WlanFilter
import app.storefinder.config.ConfigRepository
import app.storefinder.config.Settings
import com.squareup.moshi.Moshi
import cz.penny.app.R
import di.StorefinderComponent
import di.StorefinderDependencies
import digital.riag.appsolution.models.response.CoordinateDTO
import digital.riag.appsolution.models.response.FilterOptionsDTO
import digital.riag.appsolution.models.response.NavigationType
import digital.riag.appsolution.models.response.PhoneNumberDisplayOptions
import digital.riag.appsolution.models.response.StoreAddressDTO
import digital.riag.appsolution.models.response.StoreDTO
import digital.riag.appsolution.models.response.StoreOpeningTimeDTO
import digital.riag.appsolution.storefinder.ui.StoreDetailView
import info.body.Coordinates
import info.body.StoreFinderCountry
import info.body.StorefinderConfig
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.StoresApi

/** The app as the store finder sees it: a backend with three stores and the store finder config. */
class StoreFinderTestApp : Application(), StorefinderDependencies {
    override val storesApi = object : StoresApi {
        override suspend fun getStores() = listOf(
            store("north", 50.0965, 14.4205, FilterOptionsDTO(parking = true)),
            store("east", 50.0875, 14.4905, FilterOptionsDTO(wlan = true, bakedGoods = true)),
            store("brno", 49.1951, 16.6068, FilterOptionsDTO(wlan = true)),
        )
    }
    override val moshi = MoshiProvider(null, 0).get() as Moshi
    override val configRepository = object : ConfigRepository {
        override suspend fun getStorefinderConfig() = StorefinderConfig(
            listOf("wlan", "parking"), NavigationType.WALKING, PhoneNumberDisplayOptions.PHONE_NUMBER,
            StoreFinderCountry("CZ", Coordinates(50.0755, 14.4378), arrayListOf<Coordinates>()), emptyList<Any>(),
        )
    }
    override val timeProvider = Settings()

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
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val component = StorefinderComponent.holder.get(activity)
        val viewModel = component.viewModelFactory.create(StoreFinderViewModel::class.java)
        viewModel.userLocation = com.google.android.gms.maps.model.LatLng(50.0875, 14.4205)

        fun loaded(start: () -> Unit): StoreFinderUiModel {
            viewModel.state.value = null
            start()
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                (viewModel.state.value as? SuccessState)?.let { return it.data as StoreFinderUiModel }
                Thread.sleep(20)
            }
            throw AssertionError("no stores")
        }

        // The list shows the stores nearest first, as the screen's state handler hands them over.
        var model = loaded { viewModel.loadStores(searchAndLoadStores = true, forceReload = true) }
        val clicked = ArrayList<StoreUiModel>()
        val adapter = StoreListAdapter(object : StoreListListener {
            override fun showStoreDetails(storeModel: StoreUiModel) {
                clicked.add(storeModel)
            }
        }, true, Settings())
        adapter.submitList(model.storeUiModels, model.config)
        val parent = FrameLayout(activity)
        fun rowTexts(position: Int) = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }.itemView
        assertEquals(3, adapter.itemCount)
        assertEquals("Street north", rowTexts(0).findViewById<TextView>(R.id.storeStreet)!!.text.toString())
        assertEquals("1.0 km", rowTexts(0).findViewById<TextView>(R.id.storeDistance)!!.text.toString())

        // The Wi-Fi filter from the menu narrows the list to the stores with Wi-Fi.
        val wlan = model.filter.single { it.storeFilterType == WlanFilter.INSTANCE }
        wlan.enabled = true
        viewModel.filters = model.filter
        model = loaded { viewModel.updateStoresMap() }
        adapter.submitList(model.storeUiModels, model.config)
        assertEquals(listOf("east", "brno"), model.storeUiModels.map { it.store.storeId })
        rowTexts(0).performClick()
        assertEquals("east", clicked.single().store.storeId)

        // The detail shows the opening times and the store's features.
        val detail = StoreDetailView(activity, Robolectric.buildAttributeSet().build())
        detail.setContent(clicked.single().store, LocalDateTime.parse("2024-01-01T10:00"), model.config)
        assertEquals(2, detail.binding.storeOpeningTimes.adapter!!.itemCount)
        assertEquals(2, detail.binding.storeFeatures.adapter!!.itemCount)
        assertEquals("Open now", detail.binding.storeDetailOpening.text.toString())

        // Navigate hands the store's coordinates to the maps app, walking as the config says.
        detail.binding.storeNavigateButton.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("google.navigation:q=50.0875,14.4905&mode=w", intent.dataString)
        assertEquals("com.google.android.apps.maps", intent.`package`)
    }
}
