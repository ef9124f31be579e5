/*
 * Wraps one Image as a value, with equality, hashing and text built from that field.
 */
package app.cart;

import info.body.Image;

import java.util.Objects;

/**
 * The image of a reward.
 */
public final class RewardImage {
    public final Image image;

    public RewardImage(Image image) {
        this.image = image;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals lets two instances that both hold a null image count as equal.
        return this == obj || (obj instanceof RewardImage && Objects.equals(image, ((RewardImage) obj).image));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(image);
    }

    @Override
    public String toString() {
        return "RewardImage(image=" + image + ")";
    }
}
