/*
 * Pairs a list of articles with an optional link as one content item; withArticles derives a copy
 * that swaps in new articles and keeps the link.
 */
package app.content2;

import kotlin.jvm.internal.Intrinsics;
import info.body.Link;
import java.util.ArrayList;
import java.util.List;

public final class HorizontalArticleList implements ContentItem {
    public final List articles;
    public final Link link;

    public HorizontalArticleList(List list, Link link) {
        this.articles = list;
        this.link = link;
    }

    /**
     * Returns a new instance and leaves the source's fields as they were, so holders of the old
     * object still see its original articles reference.
     */
    public static HorizontalArticleList withArticles(HorizontalArticleList horizontalArticleList, ArrayList arrayList) {
        Link link = horizontalArticleList.link;
        horizontalArticleList.getClass();
        return new HorizontalArticleList(arrayList, link);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalArticleList)) {
            return false;
        }
        HorizontalArticleList horizontalArticleList = (HorizontalArticleList) obj;
        List list = horizontalArticleList.articles;
        if (!Intrinsics.areEqual(this.articles, list)) {
            return false;
        }
        return Intrinsics.areEqual(this.link, horizontalArticleList.link);
    }

    public final int hashCode() {
        // Articles must be non-null, while a null link contributes 0. Example: articles hash 4 and
        // a null link give 4*31+0 = 124.
        int hashCode = this.articles.hashCode() * 31;
        Link link = this.link;
        return hashCode + (link == null ? 0 : link.hashCode());
    }

    public final String toString() {
        return "HorizontalArticleList(articles=" + this.articles + ", link=" + this.link + ")";
    }
}
