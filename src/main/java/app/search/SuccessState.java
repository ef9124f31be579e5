/*
 * Search state holding a nullable head result and a nullable ArticleSearch, compared field by
 * field with null-safe equality.
 */
package app.search;

import model.ArticleSearchResult;
import info.body.ArticleSearch;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends StateEvent {

    public final ArticleSearchResult head;
    public final ArticleSearch articleSearch;

    /**
     * Both values may be null; clearSearch passes a null head.
     */
    public SuccessState(ArticleSearchResult head, ArticleSearch articleSearch) {
        this.head = head;
        this.articleSearch = articleSearch;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SuccessState)) return false;
        SuccessState that = (SuccessState) other;
        if (!Intrinsics.areEqual(this.head, that.head)) return false;
        if (!Intrinsics.areEqual(this.articleSearch, that.articleSearch)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × hash(head) + hash(articleSearch), with null counting as 0: a null head and
        // an articleSearch hashing to 7 give 7.
        int result = 0;

        result += (this.head == null ? 0 : this.head.hashCode());
        result *= 31;
        result += (this.articleSearch == null ? 0 : this.articleSearch.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return "Success(head=" + this.head + ", articleSearch=" + this.articleSearch + ")";
    }
}
