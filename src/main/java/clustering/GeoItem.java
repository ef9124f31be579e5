package clustering;

import com.google.maps.android.geometry.Point;

/**
 * An item kept in the quad tree at its projected point.
 */
public class GeoItem {
    public final Point location;

    public GeoItem(Point location) {
        this.location = location;
    }
}
