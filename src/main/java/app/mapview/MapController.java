/*
 * Links store markers on a map to a clustering index. It builds the marker registries, the
 * ClusterRenderer view and the index, forwards marker clicks to MapDelegate, and reclusters when
 * the camera zoom changes. Each recluster cancels the running ClusterTask and starts a new one on
 * the AsyncTask thread pool under this controller's own lock, while index access happens under the
 * index's write lock.
 */
package app.mapview;

import android.content.Context;
import android.os.AsyncTask;

import clustering.ClusterGrid;
import clustering.ClusterIndex;
import clustering.ClusterStrategy;

import app.map.cluster.ClusterRenderer;
import app.map.cluster.MapViewHolder;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapevents.CameraChangeListener;
import mapevents.ClusterListener;

import app.consent3.MapCameraSource;

import mapmodel.ClusterMarker;

import mapui.MapRenderer;

import markers.MapDelegate;
import markers.MarkerRegistry;

import app.storefinder.StoreUiModel;

public final class MapController implements ClusterListener, CameraChangeListener {
    public final ClusterIndex clusterIndex;
    public final ReentrantReadWriteLock lock;
    public final MarkerRegistry leftIndex;
    public final MarkerRegistry rightIndex;
    public final MapDelegate markers;
    public final MapCameraSource settings;
    public MapViewHolder view;
    public ClusterTask clusterTask;
    public CameraPosition cameraPosition;
    public MapRenderer overlay;
    public MapRenderer cameraOverlay;

    public MapController(Context context, MapCameraSource settings) {
        MapDelegate markers = new MapDelegate(settings);
        this.lock = new ReentrantReadWriteLock();
        this.settings = settings;
        this.markers = markers;
        // Both registries share the same MapDelegate.
        this.leftIndex = new MarkerRegistry(this.markers);
        this.rightIndex = new MarkerRegistry(this.markers);
        this.view = new ClusterRenderer(context, settings, this);
        ClusterStrategy strategy = new ClusterStrategy(new ClusterGrid());
        ClusterIndex index = new ClusterIndex(5);
        index.strategy = strategy;
        this.clusterIndex = index;
        // Creating the first task here lets refreshClusters cancel without a null check. The
        // listener setup that follows runs after every field has been assigned.
        this.clusterTask = new ClusterTask(this);
        ((ClusterRenderer) this.view).setClusterManagerListeners();
    }

    /**
     * Queries the strategy under the index write lock, the same lock ClusterTask holds while
     * computing, so this call waits for any running computation.
     */
    public final boolean containsItem(StoreUiModel storePresentation) {
        ClusterIndex index = this.clusterIndex;
        ((ReadWriteLock) index.lock).writeLock().lock();
        try {
            return index.strategy.contains(storePresentation);
        } finally {
            index.unlockWrite();
        }
    }

    @Override
    public final boolean onMarkerLongClicked(ClusterMarker clusterMarker) {
        return this.markers.onMarkerLongClicked(clusterMarker);
    }

    @Override
    public final void onMarkerClicked(ClusterMarker clusterMarker) {
        this.markers.onMarkerClicked(clusterMarker);
    }

    public final void updateCamera() {
        MapViewHolder mapViewHolder = this.view;
        if ((Object) mapViewHolder instanceof MapController) {
            ((MapController) (Object) mapViewHolder).updateCamera();
        }
        MapCameraSource source = this.settings;
        source.getCameraPosition();
        // A camera move that keeps the same zoom does not recluster. Example: stored 12.0 and
        // current 12.0 return early; current 13.0 stores the new position and reclusters. The
        // first call always reclusters because no position is stored yet.
        CameraPosition previous = this.cameraPosition;
        // Only re-cluster when the zoom level actually changed
        if (previous != null) {
            float zoom = source.getCameraPosition().zoom;
            if (previous.zoom == zoom) {
                return;
            }
        }
        this.cameraPosition = source.getCameraPosition();
        refreshClusters();
    }

    public final void refreshClusters() {
        ReentrantReadWriteLock writeLock = this.lock;
        // Cancelling, replacing and starting the task happen as one step under this lock, so
        // concurrent calls cannot interleave them.
        writeLock.writeLock().lock();
        try {
            // cancel(true) may interrupt the running computation. An AsyncTask can be executed
            // only once, so each run creates a new task.
            this.clusterTask.cancel(true);
            ClusterTask task = new ClusterTask(this);
            this.clusterTask = task;
            Float[] fArr = new Float[1];
            // The zoom is read from settings at this moment rather than taken from the stored
            // cameraPosition.
            fArr[0] = Float.valueOf(this.settings.getCameraPosition().zoom);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fArr);
        } finally {
            writeLock.writeLock().unlock();
        }
    }
}
