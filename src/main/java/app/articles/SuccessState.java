/*
 * Success view state holding a total, a list of facets and a newFilters flag. Equality covers all
 * three fields, and the hash and text use them too.
 */
package app.articles;

import consent.sdk.HashUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends ViewState {
    public final int total;
    public final List facets;
    public final boolean newFilters;

    /**
     * Keeps the facets reference it is given.
     */
    public SuccessState(int total, List facets, boolean newFilters) {
        super();
        this.total = total;
        this.facets = facets;
        this.newFilters = newFilters;
    }

    @Override
    public boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return z;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        // Compares the int total first, then facets through Intrinsics.areEqual, so two null facet
        // lists count as equal.
        if (this.total != ((SuccessState) other).total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.facets, ((SuccessState) other).facets)) {
            return false;
        }
        if (this.newFilters != ((SuccessState) other).newFilters) {
            return false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Hashes total, then facets through HashUtils.hashList with factor 31, then adds
        // newFilters. Keep this in step with the fields compared in equals.
        int i = Integer.hashCode(this.total) * 31;
        // Example: a total of 2 gives 2 * 31 = 62 as the seed passed to HashUtils.hashList.
        int combined = HashUtils.hashList(this.facets, i, 31);
        return Boolean.hashCode(this.newFilters) + combined;
    }

    @Override
    public String toString() {
        return "Success(total=" + this.total + ", facets=" + this.facets + ", newFilters=" + this.newFilters + ")";
    }
}
