/*
 * A category title row in the list: two titles are equal when their UiText values are equal, and
 * the hash is the text's hash, so the text must not be null.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import app.billing.UiText;

public final class Title extends ShoppingListRow {
    public final UiText text;

    public Title(UiText uiText) {
        this.text = uiText;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Title)) {
            return false;
        }
        if (Intrinsics.areEqual(this.text, ((Title) other).text)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        return "Title(text=" + this.text + ")";
    }
}
