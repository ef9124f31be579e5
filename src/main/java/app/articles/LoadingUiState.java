/*
 * Stateless loading state for the article list screen, shared through INSTANCE. Any LoadingUiState
 * equals any other and all share one constant hash; its text matches LoadingState's.
 */
package app.articles;

public final class LoadingUiState extends ArticleListScreenState {
    public static final LoadingUiState INSTANCE;

    static {
        INSTANCE = new LoadingUiState();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingUiState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -2039973470;
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
