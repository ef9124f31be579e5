/*
 * Holds a points string and a text label as a ContentItem2, both required non-null. Points are
 * kept as text rather than a number, so equality compares the exact strings.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;


public final class ContentPagePointsWithLabel implements ContentItem2 {
    public final String points;
    public final String text;

    public ContentPagePointsWithLabel(String points, String text) {
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(text, "text");
        this.points = points;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentPagePointsWithLabel)) {
            return false;
        }
        ContentPagePointsWithLabel contentPagePointsWithLabel = (ContentPagePointsWithLabel) obj;
        return Intrinsics.areEqual(this.points, contentPagePointsWithLabel.points) && Intrinsics.areEqual(this.text, contentPagePointsWithLabel.text);
    }

    @Override
    public final int hashCode() {
        // Computed as points.hashCode() * 31 + text.hashCode(), so points "1" (hash 49) with text
        // "A" (hash 65) gives 1519 + 65 = 1584.
        return this.text.hashCode() + (this.points.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces the same "Name(field=..., field=...)" format as the other types' toString, here
        // assembled with a StringBuilder.
        StringBuilder sb = new StringBuilder("ContentPagePointsWithLabel(points=");
        sb.append(this.points);
        sb.append(", text=");
        return sb.append(this.text).append(")").toString();
    }
}
