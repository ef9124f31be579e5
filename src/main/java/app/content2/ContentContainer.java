/*
 * Wraps a list of items as a ContentItem. Equality and hashing defer entirely to the list, so two
 * containers match when their lists hold equal elements in the same order.
 */
package app.content2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ContentContainer implements ContentItem {
    public final List items;

    public ContentContainer(List items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ContentContainer) {
            return Intrinsics.areEqual(this.items, ((ContentContainer) obj).items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses List.hashCode, which combines each element's hashCode in order; items must be
        // non-null.
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ContentContainer(items=" + this.items + ")";
    }
}
