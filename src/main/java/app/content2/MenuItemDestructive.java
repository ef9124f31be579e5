/*
 * Concrete MenuItem2 with a required text and an optional icon, link and detail, none of which
 * changes after construction. It has the same shape as MenuItemDefault, but the instanceof check
 * in equals keeps the two kinds apart even when every value matches.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Image;
import info.body.Link;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemDestructive extends MenuItem2 {
    public final String detail;
    public final Image icon;
    public final Link link;
    public final String text;

    static {
        // Both reads exist only for their side effect of initializing Link and Image together with
        // this class.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
        Parcelable.Creator<Image> imageCreator = Image.CREATOR;
    }

    /**
     * Only text must be non-null. Arguments arrive as icon, link, text, detail, while equality,
     * hashing and the text form use text, icon, link, detail.
     */
    public MenuItemDestructive(Image icon, Link link, String text, String detail) {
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
        if (!(obj instanceof MenuItemDestructive)) {
            return false;
        }
        MenuItemDestructive menuItemDestructive = (MenuItemDestructive) obj;
        return Intrinsics.areEqual(this.text, menuItemDestructive.text) && Intrinsics.areEqual(this.icon, menuItemDestructive.icon) && Intrinsics.areEqual(this.link, menuItemDestructive.link) && Intrinsics.areEqual(this.detail, menuItemDestructive.detail);
    }

    @Override
    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        Image icon = this.icon;
        int iconHash = (textHash + (icon == null ? 0 : icon.hashCode())) * 31;
        Link link = this.link;
        int linkHash = (iconHash + (link == null ? 0 : link.hashCode())) * 31;
        String detail = this.detail;
        // Uses the same formula as MenuItemDefault, so a destructive item and a default item with
        // the same values share a hash while equals still tells them apart.
        return linkHash + (detail != null ? detail.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MenuItemDestructive(text=" + this.text + ", icon=" + this.icon + ", link=" + this.link + ", detail=" + this.detail + ")";
    }

    /**
     * Each getter hands back the stored field unchanged to satisfy MenuItem2.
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
