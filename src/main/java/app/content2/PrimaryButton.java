/*
 * Button2 variant with a required label text and an optional link. Equality and hashing use both
 * fields, and a primary button never equals a secondary button with the same values.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryButton extends Button2 {
    public final Link link;
    public final String text;

    static {
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }

    /**
     * Only text is checked for null; a missing link is allowed.
     */
    public PrimaryButton(String text, Link link) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.link = link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryButton)) {
            return false;
        }
        PrimaryButton primaryButton = (PrimaryButton) obj;
        return Intrinsics.areEqual(this.text, primaryButton.text) && Intrinsics.areEqual(this.link, primaryButton.link);
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        Link link = this.link;
        // Computed as text.hashCode()*31 plus the link's hash, or plus 0 when there is no link;
        // text "A" without a link gives 2015.
        return textHash + (link == null ? 0 : link.hashCode());
    }

    @Override
    public final String toString() {
        return "PrimaryButton(text=" + this.text + ", link=" + this.link + ")";
    }
}
