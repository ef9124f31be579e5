/*
 * A stateless FacetResult singleton. Any two Loading objects are equal, hashCode returns one fixed
 * constant and toString returns the class name, so it works as a marker.
 */
package app.cart2;

public final class Loading extends FacetResult {
    public static final Loading INSTANCE = new Loading();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loading)) {
            return false;
        }
        Loading loading = (Loading) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 553160493;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
