/*
 * Immutable page of content: a required title, a list of items that may be null and an optional
 * info view. withItems builds a new page with the same title and info view but a different item
 * list, and leaves the source page as it was.
 */
package app.content2;

import java.util.ArrayList;
import java.util.List;

import info.body.InfoView;

import kotlin.jvm.internal.Intrinsics;

public final class ContentPage {
    public final String title;

    public final List items;

    public final InfoView infoView;

    public ContentPage(String title, List items, InfoView infoView) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.items = items;
        this.infoView = infoView;
    }

    /**
     * page must be non-null, because its fields are read before anything else; the new items list
     * is taken as given, without a null check.
     */
    public static ContentPage withItems(ContentPage page, ArrayList items) {
        final String title = page.title;
        final InfoView infoView = page.infoView;
        Intrinsics.checkNotNullParameter(title, "title");
        return new ContentPage(title, items, infoView);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentPage)) {
            return false;
        } else {
            ContentPage  other2 = (ContentPage) other;
            if (!Intrinsics.areEqual(this.title, other2.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.items, other2.items)) {
                return false;
            } else if (!Intrinsics.areEqual(this.infoView, other2.infoView)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.title.hashCode();
        // items and infoView each add 0 when null, so a page with only a title hashes to the title
        // hash times 961.
        hash = hash * 31 + (this.items == null ? 0 : this.items.hashCode());
        return hash * 31 + (this.infoView != null ? this.infoView.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ContentPage(title=" + this.title + ", items=" + this.items + ", infoView=" + this.infoView + ')';
    }
}
