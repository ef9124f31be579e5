package app.storefinder;

import android.content.Context;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;

import cz.penny.app.R;

import logging.Logger;

/**
 * Configures the map once, at construction. It sets up the map and its UI settings, then gives
 * the cluster manager the store renderer and its click listeners.
 */
public final class StoreMapSetup {
    public Marker selectedMarker;
    public StoreUiModel selectedStore;
    public final GoogleMap map;
    public final Context context;
    public final float zoomLevel;
    public final ClusterManager<StoreUiModel> clusterManager;

    public StoreMapSetup(GoogleMap googleMap, Context context, StoreFinderStateHandler storeFinderStateHandler) {
        this.map = googleMap;
        this.context = context;
        this.zoomLevel = 15.0f;
        googleMap.setMinZoomPreference(6.0f);
        int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.storefinder_map_bottom_padding);
        // Only the bottom padding is set, in pixels; the other three are zero.
        googleMap.setPadding(0, 0, 0, bottomPadding);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // The manager must exist before the camera-idle listener is set, because the listener is
        // the manager.
        ClusterManager<StoreUiModel> clusterManager = new ClusterManager<>(context, googleMap);
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setRenderer(new StoreClusterRenderer2(context, googleMap, clusterManager));
        // A store pin shows the store's detail through the state handler; a cluster zooms in on
        // its stores.
        clusterManager.setOnClusterItemClickListener(item -> {
            storeFinderStateHandler.invoke(item);
            return true;
        });
        clusterManager.setOnClusterClickListener(cluster -> {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (StoreUiModel item : cluster.getItems()) {
                builder.include(item.getPosition());
            }
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), bottomPadding / 2));
            return true;
        });
        // Assigned last, so if any earlier step throws, no StoreMapSetup exists.
        this.clusterManager = clusterManager;
    }

    /**
     * Turns the my-location layer and its button on or off. A SecurityException from the first
     * call is only logged, so the second call still runs.
     */
    public final void setMyLocationEnabled(boolean z) {
        try {
            this.map.setMyLocationEnabled(z);
        } catch (SecurityException e) {
            Logger.instance.logError(e, "SecurityException thrown, this should never happen as we are sure that 'allowed' reliably reflects if the user granted permission or not");
        }
        this.map.getUiSettings().setMyLocationButtonEnabled(z);
    }
}
