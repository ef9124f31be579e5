/*
 * A ContentItem holding only an optional Link. Two instances match when their links are equal or
 * both null.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyCardLoggedOut implements ContentItem {
    public final Link link;

    static {
        // This read initializes Link whenever this class loads; the local is discarded.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }

    public LoyaltyCardLoggedOut(Link link) {
        this.link = link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoyaltyCardLoggedOut)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, ((LoyaltyCardLoggedOut) obj).link);
    }

    @Override
    public final int hashCode() {
        Link link = this.link;
        // A null link hashes to 0, consistent with equals treating two null links as equal.
        if (link == null) {
            return 0;
        }
        return link.hashCode();
    }

    @Override
    public final String toString() {
        return "LoyaltyCardLoggedOut(link=" + this.link + ")";
    }
}
