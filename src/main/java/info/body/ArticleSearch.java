/*
 * Pairs a required title with a required list of suggestions as an immutable value. equals
 * compares both with Intrinsics.areEqual, and hashCode is the title hash times 31 plus the
 * suggestions hash.
 */
package info.body;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleSearch {
    public final String title;
    /**
     * Raw List, so element types are not checked. List.equals compares elements in order, so the
     * same suggestions in another order make the objects unequal.
     */
    public final List suggestions;
    public ArticleSearch(String title, List suggestions) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        this.title = title;
        this.suggestions = suggestions;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleSearch)) {
            return false;
        }
        ArticleSearch articleSearch = (ArticleSearch) obj;
        if (!Intrinsics.areEqual(this.title, articleSearch.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestions, articleSearch.suggestions)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return this.suggestions.hashCode() + (this.title.hashCode() * 31);
    }
    @Override
    public final String toString() {
        return "ArticleSearch(title=" + this.title + ", suggestions=" + this.suggestions + ")";
    }
}
