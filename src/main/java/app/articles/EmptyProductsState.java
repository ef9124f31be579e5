/*
 * Immutable screen state that carries the display options and the active filters. Equality covers
 * both fields, so two states built from equal inputs compare equal.
 */
package app.articles;

import app.article.ArticleDisplayOptions;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyProductsState extends ArticleListScreenState {
    public final Map activeFilters;
    public final ArticleDisplayOptions displayOptions;

    public EmptyProductsState(ArticleDisplayOptions displayOptions, Map activeFilters) {
        super();
        this.displayOptions = displayOptions;
        this.activeFilters = activeFilters;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof EmptyProductsState)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.displayOptions, ((EmptyProductsState)other).displayOptions)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.activeFilters, ((EmptyProductsState)other).activeFilters)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields directly, so both must be non-null here, while equals
        // compares them through the null-safe Intrinsics.areEqual; keep the two methods in step
        // when adding fields.
        return this.activeFilters.hashCode() + this.displayOptions.hashCode() * 31;
    }

    @Override
    public String toString() {
        // The printed label is EmptyMyProducts, not the class name.
        StringBuilder builder = new StringBuilder("EmptyMyProducts(displayOptions=");
        builder.append(this.displayOptions);
        builder.append(", activeFilters=");
        builder.append(this.activeFilters);
        builder.append(")");
        return builder.toString();
    }
}
