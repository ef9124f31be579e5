/*
 * Immutable content item for the logged-out account state, carrying only an optional link that
 * alone decides equality, hashing and the printed form.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;

import kotlin.jvm.internal.Intrinsics;

public final class AccountLoggedOutWidget implements ContentItem {
    public final Link link;

    public AccountLoggedOutWidget(Link link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccountLoggedOutWidget)) {
            return false;
        } else {
            AccountLoggedOutWidget other2 = (AccountLoggedOutWidget) other;
            if (!Intrinsics.areEqual(this.link, other2.link)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // A null link hashes to 0, so two widgets with null links are equal and hash alike.
        return this.link == null ? 0 : this.link.hashCode();
    }

    @Override
    public final String toString() {
        return "AccountWidgetLoggedOut(link=" + this.link + ')';
    }

    static {
        // Makes Link initialize when this class does.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }
}
