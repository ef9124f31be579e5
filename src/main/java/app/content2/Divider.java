/*
 * Stateless content entry reached through the shared INSTANCE; any two Divider objects are equal.
 */
package app.content2;

public final class Divider implements ContentItem2 {

    public static final Divider INSTANCE = new Divider();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Divider)) {
            return false;
        }
        Divider divider = (Divider) obj;
        return true;
    }

    public final int hashCode() {
        // A fixed value keeps hashing consistent with equals, which treats every Divider as equal.
        return -477708385;
    }

    public final String toString() {
        return "Divider";
    }
}
