/*
 * Holds three optional marker listeners and an insertion-ordered set of markers tied to one
 * MapDelegate.
 */
package markers;

import java.util.LinkedHashSet;
import java.util.Set;

import g0.d_2;

public final class MarkerRegistry {
    public ma.a_2 infoWindowListener;
    public ma.b_2 dragListener;
    public ma.c_2 longClickListener;
    public final MapDelegate mapDelegate;
    public final d_2 markerHost;
    public final LinkedHashSet pendingMarkers;

    public MarkerRegistry(MapDelegate mapDelegate) {
        this.mapDelegate = mapDelegate;
        markerHost = mapDelegate;
        pendingMarkers = new LinkedHashSet<>();
    }

    /**
     * For each marker in insertion order, calls h on it and removes its entry from s. The set is
     * cleared only after the loop, because removing from it during the for-each would throw
     * ConcurrentModificationException.
     */
    public final void clearAll() {
        Set markers = pendingMarkers;
        for (Object marker : markers) {
            d_2 host = markerHost;
            host.h(marker);
            host.s.remove(marker);
        }
        markers.clear();
    }
}
