/*
 * Immutable card model with an optional image, link, title and subtitle; unlike its sibling
 * content types it implements no interface. Every field may be null, and equals and hashCode treat
 * two nulls as equal and a null field as hash 0.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Image;
import info.body.Link;
import kotlin.jvm.internal.Intrinsics;

public final class ContentCard {
    public final Image image;
    public final Link link;
    public final String subtitle;
    public final String title;

    static {
        // Reading both creators initializes the Link and Image classes whenever this class
        // initializes; the locals themselves are never used.
        Parcelable.Creator<Link> linkCreator = Link.CREATOR;
        Parcelable.Creator<Image> imageCreator = Image.CREATOR;
    }

    /**
     * The parameter order (image, link, title, subtitle) differs from the order that equals,
     * hashCode and toString use (image, title, subtitle, link), so positional arguments need care.
     */
    public ContentCard(Image image, Link link, String title, String subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.link = link;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCard)) {
            return false;
        }
        ContentCard contentCard = (ContentCard) obj;
        return Intrinsics.areEqual(this.image, contentCard.image) && Intrinsics.areEqual(this.title, contentCard.title) && Intrinsics.areEqual(this.subtitle, contentCard.subtitle) && Intrinsics.areEqual(this.link, contentCard.link);
    }

    public final int hashCode() {
        Image image = this.image;
        // Each null field contributes 0, so a card with all four fields null hashes to 0.
        int imageHash = (image == null ? 0 : image.hashCode()) * 31;
        String title = this.title;
        int titleHash = (imageHash + (title == null ? 0 : title.hashCode())) * 31;
        String subtitle = this.subtitle;
        int subtitleHash = (titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        Link link = this.link;
        return subtitleHash + (link != null ? link.hashCode() : 0);
    }

    public final String toString() {
        return "ContentCard(image=" + this.image + ", title=" + this.title + ", subtitle=" + this.subtitle + ", link=" + this.link + ")";
    }
}
