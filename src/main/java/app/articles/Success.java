/*
 * Screen state for loaded articles, carrying the header title, the active filter map and the
 * display options; ArticleStateCollector builds it from headInfo.
 */
package app.articles;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.article.ArticleDisplayOptions;

public final class Success extends ArticleListScreenState {
    public final ArticleDisplayOptions displayOptions;
    public final String title;
    public final Map activeFilters;

    /**
     * Null for any parameter throws at once, so every field is non-null and equals and hashCode
     * read them without checks.
     */
    public Success(String title, Map activeFilters, ArticleDisplayOptions displayOptions) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(activeFilters, "activeFilters");
        Intrinsics.checkNotNullParameter(displayOptions, "displayOptions");
        this.title = title;
        this.activeFilters = activeFilters;
        this.displayOptions = displayOptions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        if (!Intrinsics.areEqual(this.title, success.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeFilters, success.activeFilters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayOptions, success.displayOptions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded with factor 31: a title hash of 1, filter hash of 2 and display hash
        // of 3 give (2 + 1 * 31) * 31 + 3 = 1026.
        return this.displayOptions.hashCode() + ((this.activeFilters.hashCode() + (this.title.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Success(title=" + this.title + ", activeFilters=" + this.activeFilters + ", displayOptions=" + this.displayOptions + ")";
    }
}
