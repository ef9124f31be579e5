/*
 * Immutable content item for a button with a text, an icon and an optional link, compared, hashed
 * and printed by all three.
 */
package app.content2;

import android.os.Parcelable;

import app.billing.DynamicText;
import app.billing.UiText;

import info.body.Image;
import info.body.Link;

import kotlin.jvm.internal.Intrinsics;

public final class IconButtonWidget implements ContentItem2 {
    public final UiText text;

    public final Image icon;

    public final Link link;

    /**
     * No null checks run here, yet text and icon are hashed directly later, so both must be
     * non-null; text arrives as DynamicText and is kept as UiText.
     */
    public IconButtonWidget(DynamicText text, Image icon, Link link) {
        this.text = text;
        this.icon = icon;
        this.link = link;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IconButtonWidget)) {
            return false;
        } else {
            IconButtonWidget other2 = (IconButtonWidget) other;
            if (!Intrinsics.areEqual(this.text, other2.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, other2.icon)) {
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
        // Combines text, icon and link with multiplier 31; only link may be null and then adds 0.
        // For example, hashes 1, 2 and a null link give (1*31 + 2)*31 = 1023.
        int hash = this.text.hashCode();
        hash = hash * 31 + this.icon.hashCode();
        return hash * 31 + (this.link == null ? 0 : this.link.hashCode());
    }

    @Override
    public final String toString() {
        return "IconButton(text=" + this.text + ", icon=" + this.icon + ", link=" + this.link + ')';
    }

    static {
        // Reading the CREATOR fields makes Link and Image initialize when this class does.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
        Parcelable.Creator<Image> infoCreator = Image.CREATOR;
    }
}
