/*
 * Content item wrapping a single article. Equality, hashing and the printed form all come from
 * that article.
 */
package app.content2;

import info.body.Article;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleItemWidget implements ContentItem {
    public final Article article;

    public ArticleItemWidget(Article article) {
        this.article = article;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleItemWidget)) {
            return false;
        } else {
            ArticleItemWidget other2 = (ArticleItemWidget) other;
            if (!Intrinsics.areEqual(this.article, other2.article)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // article must be non-null here, as it is hashed without a null guard.
        return this.article.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is ArticleItem, not the class name.
        return "ArticleItem(article=" + this.article + ')';
    }
}
