/*
 * Singleton screen state that carries no data.
 */
package app.articles;

public final class NoFilteredArticles extends ArticleListScreenState {
    public static final NoFilteredArticles INSTANCE = new NoFilteredArticles();

    /**
     * Any NoFilteredArticles instance counts as equal, which matches the fixed hashCode below, so
     * a new instance compares equal to INSTANCE.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NoFilteredArticles)) {
            return false;
        }
        NoFilteredArticles noFilteredArticles = (NoFilteredArticles) object;
        return true;
    }

    public final int hashCode() {
        return -1079573201;
    }

    public final String toString() {
        return "NoFilteredArticles";
    }
}
