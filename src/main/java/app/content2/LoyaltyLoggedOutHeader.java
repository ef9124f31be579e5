/*
 * Header model for the logged-out state: a required headline and description plus an optional
 * link, all returned through the LoyaltyHeader getters. Like LoyaltyLoggedInHeader it has a
 * defaultLayoutSize field, but here that field is always null, so only the other three fields can
 * tell two instances apart.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyLoggedOutHeader extends LoyaltyHeader {
    public final String description;
    /**
     * Set to null and, being final, never reassigned; equals and hashCode still include it, but it
     * always adds 0 to the hash.
     */
    public final Integer defaultLayoutSize = null;
    public final String headline;
    public final Link link;

    static {
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }

    public LoyaltyLoggedOutHeader(String headline, String description, Link link) {
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(description, "description");
        this.headline = headline;
        this.description = description;
        this.link = link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoyaltyLoggedOutHeader)) {
            return false;
        }
        LoyaltyLoggedOutHeader loyaltyLoggedOutHeader = (LoyaltyLoggedOutHeader) obj;
        return Intrinsics.areEqual(this.headline, loyaltyLoggedOutHeader.headline) && Intrinsics.areEqual(this.description, loyaltyLoggedOutHeader.description) && Intrinsics.areEqual(this.link, loyaltyLoggedOutHeader.link) && Intrinsics.areEqual(this.defaultLayoutSize, loyaltyLoggedOutHeader.defaultLayoutSize);
    }

    @Override
    public final int hashCode() {
        // The hash is ((headline*31 + description)*31 + link)*31 + defaultLayoutSize, with nulls
        // counted as 0. For example, "A", "B" and no link give 2081*31*31 = 1999841.
        int descriptionHash = (this.description.hashCode() + this.headline.hashCode() * 31) * 31;
        Link link = this.link;
        int linkHash = (descriptionHash + (link == null ? 0 : link.hashCode())) * 31;
        Integer defaultLayoutSize = this.defaultLayoutSize;
        return linkHash + (defaultLayoutSize != null ? defaultLayoutSize.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form is labelled "LoggedOut(" rather than with the class name.
        return "LoggedOut(headline=" + this.headline + ", description=" + this.description + ", link=" + this.link + ", defaultLayoutSize=" + this.defaultLayoutSize + ")";
    }

    @Override // app.content2.LoyaltyHeader
    public final String getDescription() {
        return this.description;
    }

    @Override // app.content2.LoyaltyHeader
    public final String getHeadline() {
        return this.headline;
    }

    @Override // app.content2.LoyaltyHeader
    public final Link getLink() {
        return this.link;
    }
}
