/*
 * Holds a headline string with its alignment and style, usable in both content item hierarchies;
 * all three fields take part in equality and hashing.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;

public final class Headline implements ContentItem, ContentItem2 {
    public final String headline;
    public final TextAlignmentStyle textAlignment;
    public final HeadlineStyle headlineType;

    public Headline(String headline, TextAlignmentStyle textAlignmentStyle, HeadlineStyle headlineStyle) {
        // Rejects a null headline by throwing at construction; alignment and style are not checked
        // here but must be non-null because hashCode dereferences them.
        Intrinsics.checkNotNullParameter(headline, "headline");
        this.headline = headline;
        this.textAlignment = textAlignmentStyle;
        this.headlineType = headlineStyle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Headline)) {
            return false;
        }
        Headline headline = (Headline) obj;
        String str = headline.headline;
        if (!Intrinsics.areEqual(this.headline, str)) {
            return false;
        }
        // Alignment and style are compared by reference, unlike the headline string, which is
        // compared by value.
        if (this.textAlignment != headline.textAlignment) {
            return false;
        }
        return this.headlineType == headline.headlineType;
    }

    public final int hashCode() {
        return this.headlineType.hashCode() + ((this.textAlignment.hashCode() + (this.headline.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Headline(headline=" + this.headline + ", textAlignment=" + this.textAlignment + ", headlineType=" + this.headlineType + ")";
    }
}
