/*
 * Singleton search state with no data, printed as Loading; any LoadingState equals any other and
 * the hash code is a fixed constant.
 */
package app.search;

public final class LoadingState extends StateEvent {

    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1823290882;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
