/*
 * Item holding just an integer height, usable in both content item hierarchies; equality and
 * hashing depend on that height alone.
 */
package app.content2;

public final class Spacer implements ContentItem, ContentItem2 {
    public final int height;

    /**
     * The height is stored without any range check, so zero or negative values are kept.
     */
    public Spacer(int i) {
        this.height = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Spacer)) {
            return false;
        }
        return this.height == ((Spacer) obj).height;
    }

    public final int hashCode() {
        return Integer.hashCode(this.height);
    }

    public final String toString() {
        return "Spacer(height=" + this.height + ")";
    }
}
