/*
 * Immutable snapshot of a paged article list: loading flag, articles loaded so far, optional
 * error, whether the end was reached, and current page. New states come from copy, which rebuilds
 * every field and keeps those selected by a bit mask; equality and hashing cover all five fields.
 */
package paging;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.error.AppException;

import java.util.ArrayList;
import java.util.List;

public final class ArticlePagingState {
    public final boolean isLoading;
    public final List articles;
    public final AppException error;
    public final boolean endReached;
    public final int page;

    public ArticlePagingState(boolean z, List articles, AppException appException, boolean z2, int i) {
        Intrinsics.checkNotNullParameter(articles, "articles");
        this.isLoading = z;
        this.articles = articles;
        this.error = appException;
        this.endReached = z2;
        this.page = i;
    }

    public ArticlePagingState(List articles, int i) {
        // Only bit 2 of i is read: when set, the list argument is ignored and the list is empty,
        // otherwise it is used as given; the other fields start false, null, false and 0. For
        // example (list, 2) gives an empty list and (list, 0) keeps list.
        this(false, (i & 2) != 0 ? CollectionsKt.emptyList() : articles, null, false, 0);
    }

    // Each set bit of the last argument keeps the current value of the matching field.
    public static ArticlePagingState copy(ArticlePagingState articlePagingState, boolean z, ArrayList arrayList, AppException appException, boolean z2, int i, int i2) {
        // Example: a mask of 30 (2+4+8+16) keeps articles, error, endReached and page and takes
        // only the new loading flag; a mask of 0 takes every argument.
        boolean z3 = (i2 & 1) != 0 ? articlePagingState.isLoading : z;
        List articlesValue = (i2 & 2) != 0 ? articlePagingState.articles : arrayList;
        AppException errorValue = (i2 & 4) != 0 ? articlePagingState.error : appException;
        boolean z4 = (i2 & 8) != 0 ? articlePagingState.endReached : z2;
        int i3 = (i2 & 16) != 0 ? articlePagingState.page : i;
        articlePagingState.getClass();
        // Whichever list is chosen must be non-null, or this throws before any state is built.
        Intrinsics.checkNotNullParameter(articlesValue, "articles");
        return new ArticlePagingState(z3, articlesValue, errorValue, z4, i3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticlePagingState)) {
            return false;
        }
        ArticlePagingState articlePagingState = (ArticlePagingState) obj;
        if (this.isLoading != articlePagingState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.articles, articlePagingState.articles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, articlePagingState.error) || this.endReached != articlePagingState.endReached) {
            return false;
        }
        return this.page == articlePagingState.page;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme over isLoading, articles, error, endReached and page; a null
        // error adds 0.
        int iHashList = (this.articles.hashCode() + Boolean.hashCode(this.isLoading) * 31) * 31;
        AppException appException = this.error;
        return Integer.hashCode(this.page) + (Boolean.hashCode(this.endReached) + ((appException == null ? 0 : appException.hashCode()) + iHashList) * 31) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ArticlePagingState(isLoading=").append(this.isLoading).append(", articles=").append(this.articles).append(", error=").append(this.error).append(", endReached=").append(this.endReached).append(", page=").append(this.page).append(")").toString();
    }
}
