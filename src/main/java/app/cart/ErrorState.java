/*
 * Pairs an error text with a ClickHandler stored as a Function0, compared and hashed by both
 * fields.
 */
package app.cart;

import app.billing.UiText;
import app.login.ui.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ErrorState {
    public final UiText value;
    public final Function0 onProcesses;

    /**
     * Neither argument is null-checked, yet hashCode calls hashCode on both, so callers must pass
     * non-null values for hashing to work.
     */
    public ErrorState(UiText uiText, ClickHandler clickHandler) {
        this.value = uiText;
        this.onProcesses = clickHandler;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        if (!Intrinsics.areEqual(this.value, errorState.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.onProcesses, errorState.onProcesses);
    }

    public final int hashCode() {
        // value is mixed first, then onProcesses; for example, hashes 2 and 5 give 2*31 + 5 = 67.
        return this.onProcesses.hashCode() + (this.value.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorState(value=");
        sb.append(this.value);
        sb.append(", onProcesses=");
        sb.append(this.onProcesses);
        sb.append(")");
        return sb.toString();
    }
}
