/*
 * A stateless FacetResult singleton. Any two NotSet objects are equal, hashCode returns one fixed
 * constant and toString returns the class name, so it works as a marker.
 */
package app.cart2;

public final class NotSet extends FacetResult {
    public static final NotSet INSTANCE = new NotSet();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotSet)) {
            return false;
        }
        NotSet notSet = (NotSet) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1586916226;
    }

    @Override
    public final String toString() {
        return "NotSet";
    }
}
