/*
 * Stateless article-list state for the logged-out case, exposed as the shared INSTANCE. Equality
 * depends on the type alone and the hash is a fixed constant.
 */
package app.articles;

public final class LoggedOutState extends ArticleListScreenState {
    public static final LoggedOutState INSTANCE;

    static {
        INSTANCE = new LoggedOutState();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoggedOutState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -797486766;
    }

    @Override
    public String toString() {
        return "LoggedOut";
    }
}
