/*
 * Field-less points state reached through the shared INSTANCE; all Simple objects are equal.
 */
package app.content2;

public final class Simple extends PointsState {

    public static final Simple INSTANCE = new Simple();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Simple)) {
            return false;
        }
        Simple simple = (Simple) obj;
        return true;
    }

    public final int hashCode() {
        // The fixed hash agrees with equals, which compares only the type.
        return 947763437;
    }

    public final String toString() {
        return "Simple";
    }
}
