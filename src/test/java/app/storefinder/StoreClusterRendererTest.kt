package app.storefinder

import androidx.test.core.app.ApplicationProvider
import app.store2.Store
import app.store2.StoreOpeningTime
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import digital.riag.appsolution.models.response.FilterOptionsDTO
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreClusterRendererTest {
    private fun store(id: String, lat: Double, lng: Double) = StoreUiModel(
        Store(id, LatLng(lat, lng), "11000", "Praha", "Main $id", "", FilterOptionsDTO(), emptyList<StoreOpeningTime>(), null, null, null),
        false,
    )

    private fun clusters(stores: List<StoreUiModel>, zoom: Float): Set<Cluster<StoreUiModel>> =
        NonHierarchicalDistanceBasedAlgorithm<StoreUiModel>().apply { addItems(stores) }.getClusters(zoom).toSet()

    @Test
    fun nearbyStoresGroupAndOnlyChangedStoresOrSelectionRedraw() {
        // No map runs under the test; the map's delegate answers every call with nothing.
        val delegate = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IGoogleMapDelegate::class.java)) { _, _, _ -> null } as IGoogleMapDelegate
        val map = GoogleMap(delegate)
        // Play services hands the maps SDK its icon factory on a device; here one that makes empty icons.
        val iconFactory = Class.forName("com.google.android.gms.internal.maps.zzi")
        BitmapDescriptorFactory::class.java.getMethod("zza", iconFactory)
            .invoke(null, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(iconFactory)) { _, method, args ->
                if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap<Any>(args?.firstOrNull() ?: "") else null
            })
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val renderer = StoreClusterRenderer2(context, map, ClusterManager(context, map))

        // Two stores a few hundred metres apart and one in another city.
        val stores = listOf(store("1", 50.080, 14.420), store("2", 50.082, 14.424), store("3", 49.195, 16.608))
        val far = clusters(stores, 6f)
        assertEquals(listOf(1, 2), far.map { it.size }.sorted())
        assertEquals(3, clusters(stores, 17f).size)

        // The same stores cluster the same way: nothing to redraw.
        assertFalse(renderer.shouldRender(far, clusters(stores, 6f)))
        // Selecting a store redraws, though a selected store equals the unselected one.
        val selected = listOf(stores[0].copy(selected = true), stores[1], stores[2])
        assertTrue(renderer.shouldRender(far, clusters(selected, 6f)))
        // Another grouping redraws.
        assertTrue(renderer.shouldRender(far, clusters(stores, 17f)))
    }
}
