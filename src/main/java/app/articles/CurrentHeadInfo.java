/*
 * Immutable header data for one article result: title, total count, facets, subcategories and
 * display options. ArticleListViewModel starts with an empty instance and reads its fields when it
 * publishes subcategories and Success states. equals, hashCode and toString make it a value type.
 */
package app.articles;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import consent.sdk.HashUtils;
import app.article.ArticleDisplayOptions;

public final class CurrentHeadInfo {
    public final String title;
    public final int total;
    public final List facets;
    public final List subcategories;
    public final ArticleDisplayOptions displayOptions;

    /**
     * Parameter order differs from field order: total comes first, then display options, title,
     * facets and subcategories. Null for any object parameter throws at once.
     */
    public CurrentHeadInfo(int total, ArticleDisplayOptions displayOptions, String title, List facets, List subcategories) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(facets, "facets");
        Intrinsics.checkNotNullParameter(subcategories, "subcategories");
        Intrinsics.checkNotNullParameter(displayOptions, "displayOptions");
        this.title = title;
        this.total = total;
        this.facets = facets;
        this.subcategories = subcategories;
        this.displayOptions = displayOptions;
    }

    /**
     * Two instances are equal only when all five fields match; the fields are compared in
     * declaration order.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CurrentHeadInfo)) {
            return false;
        }
        CurrentHeadInfo currentHeadInfo = (CurrentHeadInfo) object;
        if (!Intrinsics.areEqual(this.title, currentHeadInfo.title)) {
            return false;
        }
        if (this.total != currentHeadInfo.total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facets, currentHeadInfo.facets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subcategories, currentHeadInfo.subcategories)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayOptions, currentHeadInfo.displayOptions)) {
            return false;
        }
        return true;
    }

    /**
     * Feeds title, total, facets and subcategories through HashUtils with factor 31 and adds
     * displayOptions last, using the same fields as equals.
     */
    public final int hashCode() {
        return this.displayOptions.hashCode() + HashUtils.hashList(this.subcategories, HashUtils.hashList(this.facets, HashUtils.hashInt(this.total, this.title.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        return "CurrentHeadInfo(title=" + this.title + ", total=" + this.total + ", facets=" + this.facets + ", subcategories=" + this.subcategories + ", displayOptions=" + this.displayOptions + ")";
    }
}
