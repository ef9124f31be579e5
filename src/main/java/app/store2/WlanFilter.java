package app.store2;

import filters.ComposerHelpers;

import java.time.LocalDateTime;

import app.content3.Checks;

/**
 * Matches stores whose filter options report getWlan(). The time passed in does not affect the
 * result.
 */
public final class WlanFilter extends ComposerHelpers {
    public static final WlanFilter INSTANCE = new WlanFilter();

    @Override
    public final boolean matches(Store store, LocalDateTime localDateTime) {
        Checks.checkNotNullParameter(store, "store");
        Checks.checkNotNullParameter(localDateTime, "dateTime");
        return store.filterOptions.getWlan();
    }
    
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WlanFilter)) {
            return false;
        }
        WlanFilter other = (WlanFilter) obj;
        return true;
    }
    
    public final int hashCode() {
        // Constant because every instance equals every other, which keeps hashCode consistent with
        // equals.
        return -87112234;
    }
    
    public final String toString() {
        return "Wlan";
    }
}
