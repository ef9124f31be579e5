/*
 * Immutable slider description with a list of images and a sliding speed. It implements both
 * content item interfaces, so it fits wherever either kind is expected.
 */
package app.content2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSliderWidget implements ContentItem, ContentItem2 {
    public final List images;

    public final int slidingSpeed;

    public ImageSliderWidget(List images, int slidingSpeed) {
        // The list is kept by reference and must be non-null, since hashCode calls its hashCode
        // directly.
        this.images = images;
        this.slidingSpeed = slidingSpeed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageSliderWidget)) {
            return false;
        } else {
            ImageSliderWidget other2 = (ImageSliderWidget) other;
            if (!Intrinsics.areEqual(this.images, other2.images)) {
                return false;
            } else if (this.slidingSpeed != other2.slidingSpeed) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.images.hashCode();
        // Integer.hashCode returns the int itself, so an images hash of 5 and a speed of 3 give
        // 5*31 + 3 = 158.
        return hash * 31 + Integer.hashCode(this.slidingSpeed);
    }

    @Override
    public final String toString() {
        return "ImageSlider(images=" + this.images + ", slidingSpeed=" + this.slidingSpeed + ')';
    }
}
