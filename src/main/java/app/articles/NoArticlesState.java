/*
 * Stateless article-list state for when there are no articles, exposed as INSTANCE. equals checks
 * only the type, so even a separately built instance equals INSTANCE, and hashCode returns a
 * constant.
 */
package app.articles;

public final class NoArticlesState extends ArticleListScreenState {
    public static final NoArticlesState INSTANCE;

    static {
        INSTANCE = new NoArticlesState();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoArticlesState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 459651320;
    }

    @Override
    public String toString() {
        return "NoArticles";
    }
}
