/*
 * Immutable snapshot of the facets shown in a filter list plus a newFilters flag, compared and
 * hashed by value.
 */
package app.shoppinglist.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterListState {
    public final List facets;
    public final boolean newFilters;

    public FilterListState(List facets, boolean newFilters) {
        Intrinsics.checkNotNullParameter(facets, "facets");
        this.facets = facets;
        this.newFilters = newFilters;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterListState)) {
            return false;
        }
        FilterListState other = (FilterListState) o;
        // Lists compare element by element through their equals, so states built from different
        // list instances with equal facets are equal.
        if (!Intrinsics.areEqual(this.facets, other.facets)) {
            return false;
        }
        return newFilters == other.newFilters;
    }

    @Override
    public final int hashCode() {
        // For example, an empty facets list hashes to 1, so with newFilters false the result is 1
        // * 31 + 1237 = 1268.
        int hash = facets.hashCode() * 31;
        return Boolean.hashCode(newFilters) + hash;
    }

    @Override
    public final String toString() {
        return "FilterListState(facets=" + facets + ", newFilters=" + newFilters + ")";
    }
}
