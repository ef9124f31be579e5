/*
 * Models an offer that can still be taken: two texts, an optional link and a list of discounts,
 * with title, description and link served through the OfferBase getters. Equality, hashing and
 * printing all use the four fields, so instances built from equal values act as one key in
 * hash-based collections.
 */
package app.content2;

import app.billing.StaticText;
import app.billing.UiText;
import kotlin.jvm.internal.Intrinsics;
import info.body.Link;
import java.util.ArrayList;
import java.util.List;

public final class Available extends OfferBase {
    public final UiText description;
    public final UiText title;
    public final Link link;
    public final List discounts;

    /**
     * Only the link may be null; hashCode dereferences title, description and discounts directly.
     */
    public Available(StaticText staticText, StaticText staticText2, Link link, List arrayList) {
        this.title = staticText;
        this.description = staticText2;
        this.link = link;
        this.discounts = arrayList;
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
        if (!(obj instanceof Available)) {
            return false;
        }
        Available available = (Available) obj;
        UiText uiText = available.title;
        if (!Intrinsics.areEqual(this.title, uiText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, available.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, available.link)) {
            return false;
        }
        return Intrinsics.areEqual(this.discounts, available.discounts);
    }

    public final int hashCode() {
        UiText uiText = this.title;
        // Fields are folded in the order title, description, link, discounts with factor 31, and a
        // null link adds 0. Example: hashes 1, 2, null, 3 give ((1*31+2)*31+0)*31+3 = 31716.
        int m = (this.description.hashCode() + (uiText.hashCode() * 31)) * 31;
        Link link = this.link;
        return this.discounts.hashCode() + ((m + (link == null ? 0 : link.hashCode())) * 31);
    }

    public final String toString() {
        return "Available(title=" + this.title + ", description=" + this.description + ", link=" + this.link + ", discounts=" + this.discounts + ")";
    }
}
