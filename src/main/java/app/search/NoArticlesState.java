/*
 * Data-less singleton search state printed as NoArticles; any two instances compare equal and
 * share one fixed hash code.
 */
package app.search;

public final class NoArticlesState extends StateEvent {

    public static final NoArticlesState INSTANCE = new NoArticlesState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoArticlesState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1270669160;
    }

    @Override
    public final String toString() {
        return "NoArticles";
    }
}
