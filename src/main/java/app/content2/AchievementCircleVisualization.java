/*
 * Immutable description of an achievement circle: a point count, a required text and an optional
 * image, all three used for equality, hashing and the printed form.
 */
package app.content2;

import android.os.Parcelable;

import info.body.Image;

import kotlin.jvm.internal.Intrinsics;


public final class AchievementCircleVisualization implements ContentItem2 {
    public final long points;

    public final String text;

    public final Image image;

    public AchievementCircleVisualization(long points, String text, Image image) {
        // text must be non-null because hashCode uses it directly; image may be null.
        Intrinsics.checkNotNullParameter(text, "text");
        this.points = points;
        this.text = text;
        this.image = image;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AchievementCircleVisualization)) {
            return false;
        } else {
            AchievementCircleVisualization other2 = (AchievementCircleVisualization) other;
            if (this.points != other2.points) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, other2.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, other2.image)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(this.points);
        // Folds the fields in declaration order with multiplier 31. For example, points 1 (hash 1)
        // and a text hash of 2 give (2 + 1*31)*31 = 1023, to which the image hash, or 0, is added.
        hash = (this.text.hashCode() + hash * 31) * 31;
        return hash + (this.image == null ? 0 : this.image.hashCode());
    }

    @Override
    public final String toString() {
        return "AchievementCircleVisualization(points=" +
                this.points + ", text=" + this.text + ", image=" + this.image + ')';
    }

    static {
        // Makes Image initialize when this class does.
        Parcelable.Creator<Image> imageCreator = Image.CREATOR;
    }
}
