/*
 * Pairs a required title with a Link, compared and hashed by both fields.
 */
package info.body;

import kotlin.jvm.internal.Intrinsics;

public final class InfoViewAction {
    public final Link link;
    public final String title;

    public InfoViewAction(String title, Link link) {
        // link is stored as given, but hashCode calls link.hashCode() directly, so link must be
        // non-null for hashing.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.link = link;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoViewAction)) {
            return false;
        }
        InfoViewAction infoViewAction = (InfoViewAction) obj;
        if (!Intrinsics.areEqual(this.title, infoViewAction.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, infoViewAction.link);
    }

    public final int hashCode() {
        // For example, a title hashing to 3 and a link hashing to 4 give 3*31 + 4 = 97.
        return this.link.hashCode() + (this.title.hashCode() * 31);
    }

    public final String toString() {
        return "InfoViewAction(title=" + this.title + ", link=" + this.link + ")";
    }
}
