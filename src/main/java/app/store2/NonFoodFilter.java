/*
 * Stateless store filter, shared through INSTANCE, that accepts a store exactly when
 * store.filterOptions.getNonFood() returns true; its label, equality and hash are fixed per class.
 */
package app.store2;

import filters.ComposerHelpers;

import java.time.LocalDateTime;

import app.content3.Checks;

public final class NonFoodFilter extends ComposerHelpers {
    public static final NonFoodFilter INSTANCE = new NonFoodFilter();

    /**
     * Both arguments must be non-null, but the dateTime is only checked and never affects the
     * result.
     */
    @Override
    public final boolean matches(Store store, LocalDateTime localDateTime) {
        Checks.checkNotNullParameter(store, "store");
        Checks.checkNotNullParameter(localDateTime, "dateTime");
        return store.filterOptions.getNonFood();
    }
    
    /**
     * Any two instances are equal, so the constant returned by hashCode stays consistent with
     * equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NonFoodFilter)) {
            return false;
        }
        NonFoodFilter other = (NonFoodFilter) obj;
        return true;
    }
    
    public final int hashCode() {
        return -301103049;
    }
    
    public final String toString() {
        return "NonFood";
    }
}
