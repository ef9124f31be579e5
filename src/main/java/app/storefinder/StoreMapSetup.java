package app.storefinder;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import app.map.cluster.ClusterRenderer;
import clustering.MarkerRenderer;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import cz.penny.app.R;

import ipc.BinderProxy;

import listeners.MapRenderer;

import logging.Logger;

import app.mapview.MapController;

import mapdelegate.MapDelegate;
import mapdelegate.UiSettingsDelegate;

import mapmodel.ClusterMarker;

import mapping.CameraIdleCallback;

import app.consent3.MapCameraSource;

import mapui.MapUiSettings;

import markers.MarkerRegistry;

import parcels.ParcelHelper;

/**
 * Configures the map once, at construction. It sends setup calls to the map and UI-settings
 * delegates, then swaps in a StoreClusterRenderer and rewires its click listeners.
 */
public final class StoreMapSetup {
    public ClusterMarker selectedMarker;
    public StoreUiModel selectedStore;
    public final MapCameraSource map;
    public final Context context;
    public final float defaultZoom;
    public final MapController mapController;

    public StoreMapSetup(MapCameraSource mapCameraSource, Context context, StoreFinderStateHandler storeFinderStateHandler) {
        this.map = mapCameraSource;
        this.context = context;
        this.defaultZoom = 15.0f;
        // Direct calls into the map delegate; the second argument of transact is the remote call code.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BinderProxy mapDelegate = (MapDelegate) mapCameraSource.delegate;
            Parcel parcel = mapDelegate.obtainData();
            parcel.writeFloat(6.0f);
            mapDelegate.transact(parcel, 92);
        } catch (RemoteException e) {
            // A RemoteException from any of these calls is rethrown unchecked, so construction
            // fails instead of returning a half-configured map.
            throw new RuntimeRemoteException(e);
        }
        int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.storefinder_map_bottom_padding);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BinderProxy mapDelegate = (MapDelegate) mapCameraSource.delegate;
            Parcel parcel = mapDelegate.obtainData();
            // The four ints are written in this order. Only the fourth carries the bottom padding
            // in pixels; the first three are zero.
            parcel.writeInt(0);
            parcel.writeInt(0);
            parcel.writeInt(0);
            parcel.writeInt(bottomPadding);
            mapDelegate.transact(parcel, 39);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        MapUiSettings uiSettings = mapCameraSource.getUiSettings();
        uiSettings.getClass();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BinderProxy settingsDelegate = (UiSettingsDelegate) uiSettings.delegate;
            Parcel parcel = settingsDelegate.obtainData();
            int marker = ParcelHelper.initMarker;
            parcel.writeInt(0);
            settingsDelegate.transact(parcel, 18);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The controller must exist before code 99 is sent, because the camera-idle callback wraps
        // it.
        MapController mapController = new MapController(context, mapCameraSource);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BinderProxy mapDelegate = (MapDelegate) mapCameraSource.delegate;
            CameraIdleCallback callback = new CameraIdleCallback(mapController);
            Parcel parcel = mapDelegate.obtainData();
            ParcelHelper.writeStrongInterface(parcel, callback);
            mapDelegate.transact(parcel, 99);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The old renderer's listeners and both marker lists are cleared before the new renderer
        // is installed, so the replaced renderer keeps no listeners.
        ClusterRenderer storeClusterRenderer = new StoreClusterRenderer(context, mapCameraSource, mapController);
        ClusterRenderer previousRenderer = (ClusterRenderer) mapController.view;
        previousRenderer.clusterClickListener = null;
        previousRenderer.itemClickListener = null;
        mapController.clusterMarkers.clear();
        mapController.markers.clear();
        // Click and info-window listeners on both of the manager's marker registries are dropped
        // as well.
        MapController rendererManager = ((ClusterRenderer) mapController.view).manager;
        MarkerRegistry markerRegistry = rendererManager.markers;
        markerRegistry.clickListener = null;
        markerRegistry.infoWindowClickListener = null;
        markerRegistry.infoWindowLongClickListener = null;
        MarkerRegistry markerRegistry2 = rendererManager.clusterMarkers;
        markerRegistry2.clickListener = null;
        markerRegistry2.infoWindowClickListener = null;
        markerRegistry2.infoWindowLongClickListener = null;
        mapController.view = storeClusterRenderer;
        // onAdd runs only after view points at the new renderer.
        storeClusterRenderer.onAdd();
        // These listeners reuse the controller's existing overlays. They are replaced after
        // refreshClusters by new MapRenderer instances.
        MarkerRenderer renderer = mapController.view;
        MapRenderer cameraOverlay = mapController.cameraOverlay;
        ((ClusterRenderer) renderer).clusterClickListener = cameraOverlay;
        renderer.getClass();
        mapController.view.getClass();
        MarkerRenderer renderer2 = mapController.view;
        MapRenderer overlay = mapController.overlay;
        ((ClusterRenderer) renderer2).itemClickListener = overlay;
        renderer2.getClass();
        mapController.view.getClass();
        mapController.refreshClusters();
        // New overlays are stored on the controller and set on the active renderer. The item
        // listener is built around the state handler, the cluster listener around this object.
        MapRenderer mapRenderer = mapController.overlay = new MapRenderer(storeFinderStateHandler, 21);
        ClusterRenderer activeRenderer = (ClusterRenderer) mapController.view;
        activeRenderer.itemClickListener = mapRenderer;
        activeRenderer.clusterClickListener = mapController.cameraOverlay = new MapRenderer(this, 22);
        // Assigned last, so if any earlier step throws, no StoreMapSetup exists.
        this.mapController = mapController;
    }

    /**
     * Sends z to the map delegate (code 22) and then to the UI-settings delegate (code 3). A
     * SecurityException from the first call is only logged, so the second call still runs.
     * RemoteException is rethrown unchecked.
     */
    public final void setMyLocationEnabled(boolean z) {
        MapCameraSource mapCameraSource = this.map;
        try {
            mapCameraSource.getClass();
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                BinderProxy mapDelegate = (MapDelegate) mapCameraSource.delegate;
                Parcel parcel = mapDelegate.obtainData();
                int marker = ParcelHelper.initMarker;
                parcel.writeInt(z ? 1 : 0);
                mapDelegate.transact(parcel, 22);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } catch (SecurityException e) {
            Logger.instance.logError(e, "SecurityException thrown, this should never happen as we are sure that 'allowed' reliably reflects if the user granted permission or not");
        }
        MapUiSettings uiSettings = mapCameraSource.getUiSettings();
        uiSettings.getClass();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            BinderProxy settingsDelegate = (UiSettingsDelegate) uiSettings.delegate;
            Parcel parcel = settingsDelegate.obtainData();
            int marker = ParcelHelper.initMarker;
            parcel.writeInt(z ? 1 : 0);
            settingsDelegate.transact(parcel, 3);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
