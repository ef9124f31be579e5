/*
 * Stateless store filter, shared through INSTANCE, that accepts a store when
 * StoreTimeUtils.isOpenAt reports it open at the given time; unlike the flag filters, it uses the
 * dateTime and ignores filterOptions.
 */
package app.store2;

import filters.ComposerHelpers;

import java.time.LocalDateTime;

import app.content3.Checks;

import app.storefinder.StoreTimeUtils;

public final class OpenFilter extends ComposerHelpers {
    public static final OpenFilter INSTANCE = new OpenFilter();

    /**
     * Both arguments must be non-null before the time check runs.
     */
    @Override
    public final boolean matches(Store store, LocalDateTime localDateTime) {
        Checks.checkNotNullParameter(store, "store");
        Checks.checkNotNullParameter(localDateTime, "dateTime");
        // isOpenAt returns a nullable Boolean, and null is treated as closed, so the store is
        // rejected.
        Boolean it = StoreTimeUtils.isOpenAt(store, localDateTime);
        return it != null ? it.booleanValue() : false;
    }
    
    /**
     * Any two instances are equal, which keeps the constant hash consistent.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenFilter)) {
            return false;
        }
        OpenFilter other = (OpenFilter) obj;
        return true;
    }
    
    public final int hashCode() {
        return -87346594;
    }
    
    public final String toString() {
        return "Open";
    }
}
