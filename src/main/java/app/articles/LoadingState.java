/*
 * Stateless loading view state shared through one INSTANCE. equals accepts any LoadingState and
 * hashCode returns a constant, so every instance counts as equal.
 */
package app.articles;

public final class LoadingState extends ViewState {
    public static final LoadingState INSTANCE;

    static {
        INSTANCE = new LoadingState();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 291188761;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
