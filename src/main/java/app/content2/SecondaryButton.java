/*
 * Button2 variant holding a required label text and an optional link. It is built like
 * PrimaryButton, but equals rejects any object that is not a SecondaryButton.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Link;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryButton extends Button2 {
    public final Link link;
    public final String text;

    static {
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
    }

    /**
     * The text argument is null-checked before assignment; link may be null.
     */
    public SecondaryButton(String text, Link link) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.link = link;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondaryButton)) {
            return false;
        }
        SecondaryButton secondaryButton = (SecondaryButton) obj;
        return Intrinsics.areEqual(this.text, secondaryButton.text) && Intrinsics.areEqual(this.link, secondaryButton.link);
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        Link link = this.link;
        // Computed as text.hashCode()*31 + link hash, with 0 for a missing link, so it collides
        // with a PrimaryButton that has the same values while equals keeps them distinct.
        return textHash + (link == null ? 0 : link.hashCode());
    }

    @Override
    public final String toString() {
        return "SecondaryButton(text=" + this.text + ", link=" + this.link + ")";
    }
}
