/*
 * Pairs a filter object with an int menu item resource id and a mutable enabled flag that starts
 * false; equality and hash use all three fields.
 */
package app.store2;

import filters.ComposerHelpers;

import app.content3.Checks;

import consent.sdk.HashUtils;

public final class StoreFilterOption {
    public final ComposerHelpers storeFilterType;
    public final int menuItemResId;
    /**
     * Changing this flag changes equals and hashCode, so an instance must not be toggled while it
     * is a key in a hash-based collection.
     */
    public boolean enabled;

    public StoreFilterOption(ComposerHelpers storeFilterType, int menuItemResId) {
        this.storeFilterType = storeFilterType;
        this.menuItemResId = menuItemResId;
        this.enabled = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoreFilterOption)) {
            return false;
        }
        StoreFilterOption other = (StoreFilterOption) obj;
        if (!Checks.areEqual(this.storeFilterType, other.storeFilterType)) {
            return false;
        }
        if (this.menuItemResId != other.menuItemResId) {
            return false;
        }
        if (this.enabled != other.enabled) {
            return false;
        }
        return true;
    }

    /**
     * The enabled flag adds Boolean.hashCode (1231 for true, 1237 for false) after the other two
     * fields are folded; storeFilterType must be non-null here.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + HashUtils.hashInt(this.menuItemResId, this.storeFilterType.hashCode() * 31, 31);
    }
    
    public final String toString() {
        return "StoreFilterOption(storeFilterType=" + this.storeFilterType + ", menuItemResId=" + this.menuItemResId + ", enabled=" + this.enabled + ')';
    }
}
