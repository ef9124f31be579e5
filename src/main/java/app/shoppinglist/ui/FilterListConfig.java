/*
 * Immutable value holding a filter list's collapse flag and two callbacks, with field-wise equals,
 * hashCode and toString so two configs compare by their contents.
 */
package app.shoppinglist.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterListConfig {
    public final boolean collapseFilters;
    public final Function1 onTermClick;
    public final Function2 trackShowMoreLessEvent;

    /**
     * Both callbacks pass through Intrinsics.checkNotNullParameter with their names; collapseFilters needs no check.
     */
    public FilterListConfig(Function1 onTermClick, Function2 trackShowMoreLessEvent, boolean collapseFilters) {
        Intrinsics.checkNotNullParameter(onTermClick, "onTermClick");
        Intrinsics.checkNotNullParameter(trackShowMoreLessEvent, "trackShowMoreLessEvent");
        this.collapseFilters = collapseFilters;
        this.onTermClick = onTermClick;
        this.trackShowMoreLessEvent = trackShowMoreLessEvent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterListConfig)) {
            return false;
        }
        FilterListConfig other = (FilterListConfig) o;
        // The boolean is checked first. The callbacks are compared with Intrinsics.areEqual, so
        // whether two configs match depends on the callback objects' own equals, which means
        // identity for objects that do not override it.
        if (this.collapseFilters != other.collapseFilters) {
            return false;
        }
        if (!Intrinsics.areEqual(onTermClick, other.onTermClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(trackShowMoreLessEvent, other.trackShowMoreLessEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. For example, collapseFilters
        // true gives Boolean.hashCode 1231, times 31 is 38161, and the result is (onTermClick hash
        // + 38161) * 31 plus the other callback's hash. Both callbacks are non-null by the
        // constructor checks, so they are hashed directly.
        int hash = Boolean.hashCode(collapseFilters) * 31;
        int hash1 = (onTermClick.hashCode() + hash) * 31;
        return trackShowMoreLessEvent.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        return "FilterListConfig(collapseFilters=" + collapseFilters + ", onTermClick=" + onTermClick + ", trackShowMoreLessEvent=" + trackShowMoreLessEvent + ")";
    }
}
