/*
 * Immutable value for one item in a category: its name, quantity, category icon, category name and
 * a quantity-change callback, compared and hashed by all five.
 */
package search;

import app.repository.IgnoreEquals;

import text.MessageBuilder;

import kotlin.jvm.internal.Intrinsics;

import consent.sdk.HashUtils;

public final class CategoryItem {
    public final String name;
    public final int quantity;
    public final String categoryIcon;
    public final String categoryName;
    public final IgnoreEquals onQuantityChanged;

    /**
     * name, categoryIcon and categoryName go through Intrinsics.checkNotNullParameter; onQuantityChanged and quantity do
     * not.
     */
    public CategoryItem(String name, int quantity, String categoryIcon, String categoryName, IgnoreEquals onQuantityChanged) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryIcon, "categoryIcon");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.name = name;
        this.quantity = quantity;
        this.categoryIcon = categoryIcon;
        this.categoryName = categoryName;
        this.onQuantityChanged = onQuantityChanged;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CategoryItem)) {
            return false;
        }
        CategoryItem other = (CategoryItem) o;
        // name is checked first, then quantity, then the two category strings, and the callback
        // last. The callback goes through areEqual, so a null callback equals only another null.
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (quantity != other.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryIcon, other.categoryIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(categoryName, other.categoryName)) {
            return false;
        }
        if (!Intrinsics.areEqual(onQuantityChanged, other.onQuantityChanged)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name is non-null by the constructor check, so its hashCode is taken directly. Each later
        // string and quantity is folded in through a helper with multiplier 31.
        int hash = name.hashCode() * 31;
        int hash1 = HashUtils.hashInt(quantity, hash, 31);
        int hash2 = MessageBuilder.addString(categoryIcon, hash1, 31);
        int hash3 = MessageBuilder.addString(categoryName, hash2, 31);
        // The callback's hashCode is called without a null check, so hashCode needs a non-null
        // onQuantityChanged while equals accepts null.
        return onQuantityChanged.hashCode() + hash3;
    }

    @Override
    public final String toString() {
        return "CategoryItem(name=" + name + ", quantity=" + quantity + ", categoryIcon=" + categoryIcon + ", categoryName=" + categoryName + ", onQuantityChanged=" + onQuantityChanged + ")";
    }
}
