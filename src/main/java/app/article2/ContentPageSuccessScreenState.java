/*
 * Immutable value for the success screen: the list of content items, the scroll state of the lazy
 * list, and whether a refresh is running, with value equality across all three.
 */
package app.article2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContentPageSuccessScreenState {
    public final List contentPageItems;
    public final boolean isRefreshing;
    public final androidx.compose.foundation.lazy.LazyListState listState;

    /**
     * Only the item list is checked for null; listState is stored as given, but hashCode calls it
     * directly, so pass a non-null one.
     */
    public ContentPageSuccessScreenState(List list, androidx.compose.foundation.lazy.LazyListState lazyListState, boolean z) {
        Intrinsics.checkNotNullParameter(list, "contentPageItems");
        this.contentPageItems = list;
        this.listState = lazyListState;
        this.isRefreshing = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentPageSuccessScreenState)) {
            return false;
        }
        ContentPageSuccessScreenState contentPageSuccessScreenState = (ContentPageSuccessScreenState) obj;
        return Intrinsics.areEqual(this.contentPageItems, contentPageSuccessScreenState.contentPageItems) && Intrinsics.areEqual(this.listState, contentPageSuccessScreenState.listState) && this.isRefreshing == contentPageSuccessScreenState.isRefreshing;
    }

    /**
     * Combines as (items hash × 31 + listState hash) × 31 + refreshing hash. Two states that
     * differ only in isRefreshing therefore differ only in the last term.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isRefreshing) + ((this.listState.hashCode() + (this.contentPageItems.hashCode() * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("ContentPageSuccessScreenState(contentPageItems=").append(this.contentPageItems).append(", listState=").append(this.listState).append(", isRefreshing=").append(this.isRefreshing).append(")").toString();
    }
}
