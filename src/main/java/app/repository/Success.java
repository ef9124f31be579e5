/*
 * Screen state holding the built rows and the flag that closes quantity focus; two states are
 * equal when the flags match and the row lists match element by element.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends ShoppingListUiState {
    public final boolean closeFocusOnQuantity;
    public final List items;

    /**
     * The list is stored as given, so rows added to it later change this state's equality and
     * hash.
     */
    public Success(ArrayList items, boolean closeFocusOnQuantity) {
        this.closeFocusOnQuantity = closeFocusOnQuantity;
        this.items = items;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success success = (Success) other;
        if (this.closeFocusOnQuantity != success.closeFocusOnQuantity) {
            return false;
        }
        if (Intrinsics.areEqual(this.items, success.items)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the flag times 31 with the list hash, matching the fields that equals
        // compares.
        return this.items.hashCode() + (Boolean.hashCode(this.closeFocusOnQuantity) * 31);
    }

    public final String toString() {
        return "Success(closeFocusOnQuantity=" + this.closeFocusOnQuantity + ", items=" + this.items + ")";
    }
}
