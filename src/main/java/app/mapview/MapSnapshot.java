/*
 * Declares read access to a count, a centre LatLng and a marker collection.
 */
package app.mapview;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface MapSnapshot {
    int getCount();

    LatLng getCenter();

    Collection getMarkers();
}
