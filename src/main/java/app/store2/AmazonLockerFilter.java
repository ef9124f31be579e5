/*
 * Stateless store filter, shared through INSTANCE, that accepts a store exactly when
 * store.filterOptions.getAmazonLocker() returns true; its label, equality and hash are fixed per
 * class.
 */
package app.store2;

import filters.ComposerHelpers;

import java.time.LocalDateTime;

import app.content3.Checks;

public final class AmazonLockerFilter extends ComposerHelpers {
    public static final AmazonLockerFilter INSTANCE = new AmazonLockerFilter();

    /**
     * Both arguments must be non-null, but the dateTime is only checked and never affects the
     * result.
     */
    @Override
    public final boolean matches(Store store, LocalDateTime localDateTime) {
        Checks.checkNotNullParameter(store, "store");
        Checks.checkNotNullParameter(localDateTime, "dateTime");
        return store.filterOptions.getAmazonLocker();
    }

    /**
     * Any two instances are equal, so the constant returned by hashCode stays consistent with
     * equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmazonLockerFilter)) {
            return false;
        }
        AmazonLockerFilter other = (AmazonLockerFilter) obj;
        return true;
    }

    public final int hashCode() {
        return 332352080;
    }

    public final String toString() {
        return "AmazonLocker";
    }
}
