/*
 * Offer state that, next to the shared title, description and optional link, carries an extra
 * redeemedText; all four fields drive equality, hashing and printing.
 */
package app.content2;

import android.os.Parcelable;
import app.billing.StaticText;
import app.billing.UiText;
import kotlin.jvm.internal.Intrinsics;
import info.body.Link;

public final class Redeemed extends OfferBase {
    public final UiText description;
    public final UiText title;
    public final Link link;
    public final UiText redeemedText;

    static {
        // Reading Link.CREATOR makes the JVM initialize the Link class whenever Redeemed is first
        // initialized.
        Parcelable.Creator<Link> creator = Link.CREATOR;
    }

    /**
     * Only the link may be null; title, description and redeemedText are dereferenced in hashCode.
     */
    public Redeemed(StaticText staticText, StaticText staticText2, Link link, StaticText staticText3) {
        this.title = staticText;
        this.description = staticText2;
        this.link = link;
        this.redeemedText = staticText3;
    }

    @Override
    public final UiText getDescription() {
        return this.description;
    }

    @Override
    public final Link getLink() {
        return this.link;
    }

    @Override
    public final UiText getTitle() {
        return this.title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Redeemed)) {
            return false;
        }
        Redeemed redeemed = (Redeemed) obj;
        UiText uiText = redeemed.title;
        if (!Intrinsics.areEqual(this.title, uiText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, redeemed.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, redeemed.link)) {
            return false;
        }
        return Intrinsics.areEqual(this.redeemedText, redeemed.redeemedText);
    }

    public final int hashCode() {
        UiText uiText = this.title;
        // Same 31-based fold as Available, with redeemedText last. Example: title 1, description
        // 2, null link, redeemedText 3 give ((1*31+2)*31+0)*31+3 = 31716, so an Available and a
        // Redeemed can share a hash while equals still tells them apart by type.
        int m = (this.description.hashCode() + (uiText.hashCode() * 31)) * 31;
        Link link = this.link;
        return this.redeemedText.hashCode() + ((m + (link == null ? 0 : link.hashCode())) * 31);
    }

    public final String toString() {
        return "Redeemed(title=" + this.title + ", description=" + this.description + ", link=" + this.link + ", redeemedText=" + this.redeemedText + ")";
    }
}
