/*
 * Immutable booster entry with an image, a title and an optional description. It implements no
 * interface; it only defines value equality, hashing and a printed form over the three fields.
 */
package app.content2;

import android.os.Parcelable;

import app.billing.DynamicText;
import app.billing.UiText;

import info.body.Image;

import kotlin.jvm.internal.Intrinsics;

public final class BoosterWidget {
    public final Image image;

    public final UiText title;

    public final UiText description;

    /**
     * Parameters are DynamicText but are stored as UiText, so afterwards they are seen only
     * through UiText.
     */
    public BoosterWidget(Image image, DynamicText title, DynamicText description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BoosterWidget)) {
            return false;
        } else {
            BoosterWidget other2 = (BoosterWidget) other;
            if (!Intrinsics.areEqual(this.image, other2.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other2.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other2.description)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // image and title are hashed directly and so must be non-null; a null description adds 0.
        // For example, hashes 1, 2 and a null description give (1*31 + 2)*31 = 1023.
        int hash = this.image.hashCode();
        hash = hash * 31 + this.title.hashCode();
        return hash * 31 + (this.description == null ? 0 : this.description.hashCode());
    }

    @Override
    public final String toString() {
        return "Booster(image=" + this.image + ", title=" + this.title + ", description=" + this.description + ')';
    }

    static {
        // Makes Image initialize when this class does.
        Parcelable.Creator<Image> infoCreator = Image.CREATOR;
    }
}
