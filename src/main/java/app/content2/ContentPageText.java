/*
 * Wraps a single required text string and implements both ContentItem and ContentItem2, so one
 * instance fits wherever either type is expected.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;


public final class ContentPageText implements ContentItem, ContentItem2 {
    public final String text;

    public ContentPageText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContentPageText) {
            return Intrinsics.areEqual(this.text, ((ContentPageText) obj).text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal to text.hashCode(), so an instance hashes the same as its raw string, yet the two
        // are never equal.
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "ContentPageText(text=" + this.text + ")";
    }
}
