/*
 * A list row for one shopping item, with a strike flag and three wrapped callbacks for dismissing,
 * checking and changing quantity. IgnoreEquals wrappers are always equal and hash to 0, so only
 * the item and the strike flag decide equality and hashing.
 */
package app.repository;

import app.shoppinglist.db.ShoppingListItem;

import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListEntry extends ShoppingListRow {
    public final ShoppingListItem item;
    public final IgnoreEquals onChecked;
    public final IgnoreEquals onDismissed;
    public final IgnoreEquals onQuantityChanged;
    public final boolean strike;

    public ShoppingListEntry(ShoppingListItem shoppingListItem, boolean strike, IgnoreEquals onDismissed, IgnoreEquals onChecked, IgnoreEquals onQuantityChanged) {
        super();
        // The item must not be null, because hashCode calls its hashCode directly.
        Intrinsics.checkNotNullParameter(shoppingListItem, "item");
        this.item = shoppingListItem;
        this.strike = strike;
        this.onDismissed = onDismissed;
        this.onChecked = onChecked;
        this.onQuantityChanged = onQuantityChanged;
    }

    /**
     * Each callback comparison is true whenever both sides are IgnoreEquals, so two rows for the
     * same item rebuilt with new callbacks compare equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShoppingListEntry)) {
            return false;
        }
        ShoppingListEntry shoppingListEntry = (ShoppingListEntry) other;
        if (!Intrinsics.areEqual(this.item, shoppingListEntry.item) || this.strike != shoppingListEntry.strike) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onDismissed, shoppingListEntry.onDismissed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onChecked, shoppingListEntry.onChecked)) {
            return false;
        }
        if (Intrinsics.areEqual(this.onQuantityChanged, shoppingListEntry.onQuantityChanged)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each callback adds 0 before the multiply by 31, so the result depends only on item and
        // strike.
        return this.onQuantityChanged.hashCode() + ((this.onChecked.hashCode() + ((this.onDismissed.hashCode() + app.ui4.ComposeUtil.hashBoolean(this.strike, this.item.hashCode() * 31, 31)) * 31)) * 31);
    }

    public final String toString() {
        return "Entry(item=" + this.item + ", strike=" + this.strike + ", onDismissed=" + this.onDismissed + ", onChecked=" + this.onChecked + ", onQuantityChanged=" + this.onQuantityChanged + ")";
    }
}
