/*
 * Header model for the logged-in state. Besides the headline, description and link exposed through
 * LoyaltyHeader, it carries a points label and text, optional points and limit counts, a
 * PointsState mode and two optional icons. Every field is fixed at construction. equals, hashCode
 * and toString each walk the same eleven fields in the same order, so a field added to one of them
 * must be added to all three, or equal headers could hash differently.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Image;
import info.body.Link;
import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyLoggedInHeader extends LoyaltyHeader {
    public final String description;
    /**
     * Never holds anything but null, because the constructor assigns null; it therefore adds
     * nothing to equality and 0 to the hash.
     */
    public final Integer defaultLayoutSize;
    public final String headline;
    public final Image limitReachedIcon;
    public final Image pointIcon;
    public final String pointsLabel;
    /**
     * equals handles a null mode, but hashCode calls mode.hashCode() directly, so mode must be
     * non-null before the header is hashed.
     */
    public final PointsState mode;
    public final String pointsText;
    /**
     * points and limit are boxed Integers so that either can be absent; a null compares equal only
     * to null and hashes as 0.
     */
    public final Integer points;
    public final Integer limit;
    public final Link link;

    static {
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
        Parcelable.Creator<Image> imageCreator = Image.CREATOR;
    }

    /**
     * Only headline, description and pointsText are checked here. pointsLabel, points, limit, both
     * icons and link may be null, and mode is not checked here either.
     */
    public LoyaltyLoggedInHeader(String headline, String description, String pointsLabel, PointsState mode, String pointsText, Integer points, Integer limit, Image pointIcon, Image limitReachedIcon, Link link) {
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(pointsText, "pointsText");
        this.headline = headline;
        this.description = description;
        this.pointsLabel = pointsLabel;
        this.mode = mode;
        this.pointsText = pointsText;
        this.points = points;
        this.limit = limit;
        this.pointIcon = pointIcon;
        this.limitReachedIcon = limitReachedIcon;
        this.link = link;
        this.defaultLayoutSize = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoyaltyLoggedInHeader)) {
            return false;
        }
        LoyaltyLoggedInHeader loyaltyLoggedInHeader = (LoyaltyLoggedInHeader) obj;
        return Intrinsics.areEqual(this.headline, loyaltyLoggedInHeader.headline) && Intrinsics.areEqual(this.description, loyaltyLoggedInHeader.description) && Intrinsics.areEqual(this.pointsLabel, loyaltyLoggedInHeader.pointsLabel) && Intrinsics.areEqual(this.mode, loyaltyLoggedInHeader.mode) && Intrinsics.areEqual(this.pointsText, loyaltyLoggedInHeader.pointsText) && Intrinsics.areEqual(this.points, loyaltyLoggedInHeader.points) && Intrinsics.areEqual(this.limit, loyaltyLoggedInHeader.limit) && Intrinsics.areEqual(this.pointIcon, loyaltyLoggedInHeader.pointIcon) && Intrinsics.areEqual(this.limitReachedIcon, loyaltyLoggedInHeader.limitReachedIcon) && Intrinsics.areEqual(this.link, loyaltyLoggedInHeader.link) && Intrinsics.areEqual(this.defaultLayoutSize, loyaltyLoggedInHeader.defaultLayoutSize);
    }

    @Override
    public final int hashCode() {
        // Starts the 31-polynomial as headline*31 + description, then multiplies by 31 before each
        // later field is added. For example, headline "A" (65) and description "B" (66) give (2015
        // + 66)*31 = 64511 before pointsLabel is added.
        int descriptionHash = (this.description.hashCode() + this.headline.hashCode() * 31) * 31;
        String pointsLabel = this.pointsLabel;
        // Adds pointsLabel (0 if null), then mode, then pointsText, multiplying by 31 after each
        // step; mode has no null guard at this point.
        int pointsTextHash = (this.pointsText.hashCode() + (this.mode.hashCode() + ((descriptionHash + (pointsLabel == null ? 0 : pointsLabel.hashCode())) * 31)) * 31) * 31;
        Integer points = this.points;
        int pointsHash = (pointsTextHash + (points == null ? 0 : points.hashCode())) * 31;
        Integer limit = this.limit;
        int limitHash = (pointsHash + (limit == null ? 0 : limit.hashCode())) * 31;
        Image pointIcon = this.pointIcon;
        int pointIconHash = (limitHash + (pointIcon == null ? 0 : pointIcon.hashCode())) * 31;
        Image limitReachedIcon = this.limitReachedIcon;
        int limitReachedIconHash = (pointIconHash + (limitReachedIcon == null ? 0 : limitReachedIcon.hashCode())) * 31;
        Link link = this.link;
        int linkHash = (limitReachedIconHash + (link == null ? 0 : link.hashCode())) * 31;
        Integer defaultLayoutSize = this.defaultLayoutSize;
        return linkHash + (defaultLayoutSize != null ? defaultLayoutSize.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The prefix is "LoggedIn(" rather than the class name, so the text form does not name
        // LoyaltyLoggedInHeader.
        return "LoggedIn(headline=" + this.headline + ", description=" + this.description + ", pointsLabel=" + this.pointsLabel + ", mode=" + this.mode + ", pointsText=" + this.pointsText + ", points=" + this.points + ", limit=" + this.limit + ", pointIcon=" + this.pointIcon + ", limitReachedIcon=" + this.limitReachedIcon + ", link=" + this.link + ", defaultLayoutSize=" + this.defaultLayoutSize + ")";
    }

    /**
     * Each LoyaltyHeader getter returns its stored field unchanged.
     */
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
