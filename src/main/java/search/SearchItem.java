/*
 * Immutable value for one search result or suggestion, holding its text, suggestion flag,
 * category, optional icon and quantity, compared and hashed by all five.
 */
package search;

import text.MessageBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.ui4.ComposeUtil;

public final class SearchItem {
    public final String text;
    public final boolean isSuggestion;
    public final String category;
    public final String icon;
    public final int quantity;

    /**
     * The constructor takes quantity first and isSuggestion last, unlike the field order, so
     * positional calls must follow this signature. Only text and category are null-checked.
     */
    public SearchItem(int quantity, String text, String category, String icon, boolean isSuggestion) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(category, "category");
        this.text = text;
        this.isSuggestion = isSuggestion;
        this.category = category;
        this.icon = icon;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchItem)) {
            return false;
        }
        SearchItem other = (SearchItem) o;
        if (!Intrinsics.areEqual(this.text, other.text)) {
            return false;
        }
        if (isSuggestion != other.isSuggestion) {
            return false;
        }
        if (!Intrinsics.areEqual(category, other.category)) {
            return false;
        }
        // icon may be null; areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        return quantity == other.quantity;
    }

    @Override
    public final int hashCode() {
        // Starts from text times 31, folds in the flag and category through helpers with 31, then
        // adds icon and quantity inline.
        int hash = text.hashCode() * 31;
        int hash1 = ComposeUtil.addBoolean(isSuggestion, hash, 31);
        int hash2 = MessageBuilder.addString(category, hash1, 31);
        String icon = this.icon;
        // icon is the one field without an Intrinsics.checkNotNullParameter check; a null icon contributes 0 here, so
        // hashing does not fail on it.
        int hash3 = (hash2 + (icon == null ? 0 : icon.hashCode())) * 31;
        return Integer.hashCode(quantity) + hash3;
    }

    @Override
    public final String toString() {
        // Appends each field with its label, then hands the builder, quantity and the closing
        // parenthesis to ComposeUtil.appendTail to finish the string.
        return ComposeUtil.appendTail(new StringBuilder("SearchItem(text=").append(text).append(", isSuggestion=").append(isSuggestion)
                .append(", category=").append(category).append(", icon=").append(icon).append(", quantity="), quantity, ")");
    }
}
