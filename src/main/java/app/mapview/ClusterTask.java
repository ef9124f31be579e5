/*
 * Background task that computes map clusters for one zoom level under the cluster index's write
 * lock. It then hands the set to the renderer's ClusterHandler on the main thread, through a
 * stored ClusterResult and an empty message.
 */
package app.mapview;

import android.os.AsyncTask;

import clustering.ClusterIndex;

import app.map.cluster.ClusterHandler;
import app.map.cluster.ClusterRenderer;
import app.map.cluster.ClusterResult;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

public final class ClusterTask extends AsyncTask {
    public final MapController owner;

    public ClusterTask(MapController ctrl) {
        this.owner = ctrl;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first element is read; refreshClusters passes a one-element array holding the
        // zoom.
        Float[] zoom = (Float[]) params;
        ClusterIndex clusterItems = this.owner.clusterIndex;
        ((ReadWriteLock) clusterItems.lock).writeLock().lock();
        try {
            return clusterItems.strategy.computeClusters(zoom[0].floatValue());
        } finally {
            clusterItems.unlockWrite();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Set clusters = (Set) result;
        ClusterHandler handler = ((ClusterRenderer) this.owner.view).clusterHelper;
        synchronized (handler) {
            // The result is stored under the handler's monitor, and the message is sent only after
            // the monitor is released.
            handler.result = new ClusterResult(handler.cache, clusters);
        }
        handler.sendEmptyMessage(0);
    }
}
