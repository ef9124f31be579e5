/*
 * Immutable record of one shopping list row: text, category, optional icon and sku, checked state,
 * quantity and creation date, with value equality over all nine fields. A secondary constructor
 * fills in defaults for a new unchecked item stamped with the current time. copy rebuilds an item
 * from chosen fields of another. id, text, categoryName and creationDate are checked for null on
 * construction, so any path that leaves one of them null throws.
 */
package app.shoppinglist.db;

import app.ui4.ComposeUtil;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;

import consent.sdk.HashUtils;

import textutil.MessageBuilder;

public final class ShoppingListItem {
    public final String id;
    public final String text;
    public final boolean isUserInput;
    public final String icon;
    public final boolean isChecked;
    public final String categoryName;
    public final String sku;
    public final int quantity;
    /**
     * Read from the database as epoch milliseconds in UTC; the mask constructor sets it to
     * LocalDateTime.now().
     */
    public final LocalDateTime creationDate;

    public ShoppingListItem(
            String id,
            String text,
            boolean isUserInput,
            String icon,
            boolean isChecked,
            String categoryName,
            String sku,
            int quantity,
            LocalDateTime creationDate) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(creationDate, "creationDate");
        this.id = id;
        this.text = text;
        this.isUserInput = isUserInput;
        this.icon = icon;
        this.isChecked = isChecked;
        this.categoryName = categoryName;
        this.sku = sku;
        this.quantity = quantity;
        this.creationDate = creationDate;
    }

    // Set bits in mask replace the matching argument with its default value
    public ShoppingListItem(
            String id, String text, boolean isUserInput, String icon,
            String categoryName, String sku, int quantity, int mask) {
        // Only bits 8, 0x40 and 0x80 are read. For example, mask 0xC8 gives icon null, sku null
        // and quantity 1 whatever was passed. isChecked is always false, and creationDate is the
        // current local date-time.
        this(
                id,
                text,
                isUserInput,
                (mask & 8) != 0 ? null : icon,
                false,
                categoryName,
                (mask & 0x40) != 0 ? null : sku,
                (mask & 0x80) != 0 ? 1 : quantity,
                LocalDateTime.now());
    }

    // Set bits in mask take the matching field from item
    public static ShoppingListItem copy(
            ShoppingListItem item,
            boolean isChecked,
            int quantity,
            int mask) {
        // Bits map to fields in declaration order, from 1 for id up to 0x100 for creationDate. For
        // example, mask 0x1EF keeps everything from item except isChecked, which comes from the
        // argument.
        String newId = (mask & 1) != 0 ? item.id : null;
        String newText = (mask & 2) != 0 ? item.text : null;
        boolean unchanged = (mask & 4) != 0 ? item.isUserInput : false;
        String icon = (mask & 8) != 0 ? item.icon : null;
        // isChecked and quantity are the only fields that fall back to the arguments when their
        // bit is clear; any other cleared bit gives null or false.
        boolean newChecked = (mask & 0x10) != 0 ? item.isChecked : isChecked;
        String category = (mask & 0x20) != 0 ? item.categoryName : null;
        String sku = (mask & 0x40) != 0 ? item.sku : null;
        int newQuantity = (mask & 0x80) != 0 ? item.quantity : quantity;
        LocalDateTime creationDate = (mask & 0x100) != 0 ? item.creationDate : null;

        return new ShoppingListItem(
                newId,
                newText,
                unchanged,
                icon,
                newChecked,
                category,
                sku,
                newQuantity,
                creationDate);
    }

    /**
     * Compares all nine fields, nullable icon and sku included, so two items with the same id but
     * different quantities are not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShoppingListItem)) {
            return false;
        }
        ShoppingListItem casted = (ShoppingListItem) other;
        if (!Intrinsics.areEqual(this.id, casted.id)) return false;
        if (!Intrinsics.areEqual(this.text, casted.text)) return false;
        if (this.isUserInput != casted.isUserInput) return false;
        if (!Intrinsics.areEqual(this.icon, casted.icon)) return false;
        if (this.isChecked != casted.isChecked) return false;
        if (!Intrinsics.areEqual(this.categoryName, casted.categoryName)) return false;
        if (!Intrinsics.areEqual(this.sku, casted.sku)) return false;
        if (this.quantity != casted.quantity) return false;
        if (!Intrinsics.areEqual(this.creationDate, casted.creationDate)) return false;
        return true;
    }

    public int hashCode() {
        // Chains each field into the running value in declaration order, passing 31 at every step,
        // over the same fields equals compares. icon and sku contribute 0 when null.
        int result = this.id.hashCode();
        result = MessageBuilder.hashString(this.text, result * 31, 31);
        int flags = ComposeUtil.hashBoolean(this.isUserInput, result, 31);
        int iconHash = this.icon == null ? 0 : this.icon.hashCode();
        int withFlags = (flags + iconHash) * 31;
        withFlags = ComposeUtil.hashBoolean(this.isChecked, withFlags, 31);
        result = MessageBuilder.hashString(this.categoryName, withFlags, 31);
        int skuHash = this.sku == null ? 0 : this.sku.hashCode();
        result = (result + skuHash) * 31;
        result = HashUtils.hashInt(this.quantity, result, 31);
        return this.creationDate.hashCode() + result;
    }

    /**
     * Lists every field in declaration order; null icon or sku prints as null.
     */
    public String toString() {
        String prefix = "ShoppingListItem(id=";
        return prefix
                + this.id
                + ", text="
                + this.text
                + ", isUserInput="
                + this.isUserInput
                + ", icon="
                + this.icon
                + ", isChecked="
                + this.isChecked
                + ", categoryName="
                + this.categoryName
                + ", sku="
                + this.sku
                + ", quantity="
                + this.quantity
                + ", creationDate="
                + this.creationDate
                + ")";
    }
}
