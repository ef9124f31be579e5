/*
 * Immutable content item for a list heading: a title and an optional link, both used for equality,
 * hashing and the printed form.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;

import kotlin.jvm.internal.Intrinsics;

public final class ListTitleWidget implements ContentItem {
    public final String title;

    public final Link link;

    public ListTitleWidget(String title, Link link) {
        this.title = title;
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ListTitleWidget)) {
            return false;
        } else {
            ListTitleWidget other2 = (ListTitleWidget) other;
            if (!Intrinsics.areEqual(this.title, other2.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, other2.link)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The constructor does not check title, but it is hashed without a guard, so it must be
        // non-null; a null link adds 0.
        int hash = this.title.hashCode();
        return hash * 31 + (this.link == null ? 0 : this.link.hashCode());
    }

    @Override
    public final String toString() {
        return "ListTitle(title=" + this.title + ", link=" + this.link + ')';
    }

    static {
        // Makes Link initialize when this class does.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }
}
