/*
 * Singleton tab state with no data. Every LoadingState equals every other, all share one fixed
 * hash code, and each prints as Loading.
 */
package app.tabs;

public final class LoadingState extends TabState {
    public static final LoadingState INSTANCE = new LoadingState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadingState;
    }

    @Override
    public final int hashCode() {
        return 337662658;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
