/*
 * A list row heading the checked items, with their count, whether they are expanded and a wrapped
 * click callback. Every IgnoreEquals equals every other, so only number and expanded decide
 * equality, and a row rebuilt with a fresh callback still matches the old one.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

public final class CollapseCheckedHeader extends ShoppingListRow {
    public final boolean expanded;
    public final int number;
    public final IgnoreEquals onClick;

    public CollapseCheckedHeader(int number, boolean expanded, IgnoreEquals onClick) {
        this.number = number;
        this.expanded = expanded;
        this.onClick = onClick;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollapseCheckedHeader)) {
            return false;
        }
        CollapseCheckedHeader collapseCheckedHeader = (CollapseCheckedHeader) other;
        if (this.number != collapseCheckedHeader.number || this.expanded != collapseCheckedHeader.expanded) {
            return false;
        }
        if (Intrinsics.areEqual(this.onClick, collapseCheckedHeader.onClick)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The callback part always adds 0, since IgnoreEquals hashes to 0, which keeps the hash in
        // line with equals.
        return this.onClick.hashCode() + app.ui4.ComposeUtil.hashBoolean(this.expanded, Integer.hashCode(this.number) * 31, 31);
    }

    public final String toString() {
        return "CollapseCheckedHeader(number=" + this.number + ", expanded=" + this.expanded + ", onClick=" + this.onClick + ")";
    }
}
