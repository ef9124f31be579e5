package markers

import android.content.Context
import app.storefinder.StoreClusterRenderer2
import app.storefinder.StoreUiModel
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager

/**
 * Makes the renderer that draws the store finder's pins and cluster bubbles on a map.
 */
class MarkerFactory(private val context: Context) {
    fun createRenderer(map: GoogleMap, clusterManager: ClusterManager<StoreUiModel>): StoreClusterRenderer2 =
        StoreClusterRenderer2(context, map, clusterManager)
}
