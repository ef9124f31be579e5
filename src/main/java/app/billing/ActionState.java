/*
 * Immutable value pairing a button label with the callback run when it is pressed. Equality, hash
 * and string form come from both fields, so two instances with equal text and the same callback
 * object compare equal.
 */
package app.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionState {
    public final UiText title;
    public final Function0<?> onClick;

    /**
     * Only a StaticText is accepted here, though the field has the wider UiText type.
     */
    public ActionState(StaticText uiText, Function0<?> function0) {
        this.title = uiText;
        this.onClick = function0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionState)) {
            return false;
        }
        ActionState actionState = (ActionState) other;
        return Intrinsics.areEqual(this.title, actionState.title) && Intrinsics.areEqual(this.onClick, actionState.onClick);
    }

    public int hashCode() {
        return (this.title.hashCode() * 31) + this.onClick.hashCode();
    }

    public String toString() {
        return "ActionState(title=" + this.title + ", onClick=" + this.onClick + ")";
    }
}
