/*
 * Concrete MenuItem2 holding a required text plus an optional icon, link and detail, all fixed at
 * construction and returned as-is by the getters. It matches MenuItemDestructive field for field,
 * but because equals checks the exact class, a default item never equals a destructive one with
 * the same values.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Image;
import info.body.Link;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemDefault extends MenuItem2 {
    public final String detail;
    public final Image icon;
    public final Link link;
    public final String text;

    static {
        // Reading these CREATOR fields makes the JVM initialize Link and Image whenever
        // this class initializes.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
        Parcelable.Creator<Image> imageCreator = Image.CREATOR;
    }

    /**
     * Only text is null-checked. The parameter order (icon, link, text, detail) differs from the
     * text-first order used by equals, hashCode and toString.
     */
    public MenuItemDefault(Image icon, Link link, String text, String detail) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.icon = icon;
        this.link = link;
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuItemDefault)) {
            return false;
        }
        MenuItemDefault menuItemDefault = (MenuItemDefault) obj;
        return Intrinsics.areEqual(this.text, menuItemDefault.text) && Intrinsics.areEqual(this.icon, menuItemDefault.icon) && Intrinsics.areEqual(this.link, menuItemDefault.link) && Intrinsics.areEqual(this.detail, menuItemDefault.detail);
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        Image icon = this.icon;
        int iconHash = (textHash + (icon == null ? 0 : icon.hashCode())) * 31;
        Link link = this.link;
        int linkHash = (iconHash + (link == null ? 0 : link.hashCode())) * 31;
        String detail = this.detail;
        // Computes ((text*31 + icon)*31 + link)*31 + detail with nulls counted as 0; a text of "A"
        // alone gives 65*29791 = 1936415.
        return linkHash + (detail != null ? detail.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MenuItemDefault(text=" + this.text + ", icon=" + this.icon + ", link=" + this.link + ", detail=" + this.detail + ")";
    }

    /**
     * The getters return the fields directly, so callers can read any MenuItem2 without knowing
     * its concrete class.
     */
    @Override // app.content2.MenuItem2
    public final String getDetail() {
        return this.detail;
    }

    @Override // app.content2.MenuItem2
    public final Image getIcon() {
        return this.icon;
    }

    @Override // app.content2.MenuItem2
    public final Link getLink() {
        return this.link;
    }

    @Override // app.content2.MenuItem2
    public final String getText() {
        return this.text;
    }
}
