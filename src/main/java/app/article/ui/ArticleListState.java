/*
 * Immutable pair of a paging state and its subcategory list, both null-checked by the constructor;
 * equals, hashCode and toString use both fields, paging state first.
 */
package app.article.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import paging.ArticlePagingState;

public final class ArticleListState {

    public final ArticlePagingState articlePagingState;

    /**
     * Untyped List whose own equals and hashCode decide equality, so for standard lists element
     * order matters.
     */
    public final List subcategories;

    public ArticleListState(final ArticlePagingState articlePagingState, final List subcategories) {
        Intrinsics.checkNotNullParameter(articlePagingState, "articlePagingState");
        Intrinsics.checkNotNullParameter(subcategories, "subcategories");
        this.articlePagingState = articlePagingState;
        this.subcategories = subcategories;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleListState)) {
            return false;
        }
        final ArticleListState articleListState = (ArticleListState) obj;
        if (!Intrinsics.areEqual(this.articlePagingState, articleListState.articlePagingState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subcategories, articleListState.subcategories)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Two-field 31-based fold: a paging hash of 3 and a list hash of 1 give 3 * 31 + 1 = 94.
        return this.subcategories.hashCode() + (this.articlePagingState.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ArticleListState(articlePagingState=" + this.articlePagingState + ", subcategories=" + this.subcategories + ")";
    }
}
