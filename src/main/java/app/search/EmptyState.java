/*
 * Singleton search state with no data; every EmptyState instance compares equal and shares one
 * fixed hash code.
 */
package app.search;

public final class EmptyState extends StateEvent {

    public static final EmptyState INSTANCE = new EmptyState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmptyState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -925281389;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
