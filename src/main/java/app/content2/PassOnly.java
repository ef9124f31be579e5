/*
 * Field-less points state reached through the shared INSTANCE; every PassOnly equals every other.
 */
package app.content2;

public final class PassOnly extends PointsState {

    public static final PassOnly INSTANCE = new PassOnly();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassOnly)) {
            return false;
        }
        PassOnly passOnly = (PassOnly) obj;
        return true;
    }

    public final int hashCode() {
        // A constant hash matches equals, which ignores everything but the type.
        return 997731288;
    }

    public final String toString() {
        return "PassOnly";
    }
}
