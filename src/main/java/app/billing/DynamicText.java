/*
 * UiText variant holding literal text instead of a resource reference. Two instances are equal
 * exactly when their strings are equal, and the hash is the string's hash.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicText extends UiText {
    public final String value;

    public DynamicText(String str) {
        this.value = str;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicText)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((DynamicText) other).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // The printed form is labelled Dynamic, not with the class name.
        return "Dynamic(value=" + this.value + ")";
    }
}
