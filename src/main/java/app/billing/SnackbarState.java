/*
 * Value describing a snackbar: a resource-based title plus an optional action button. Equality
 * compares both parts, and a missing action is equal only to another missing action.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class SnackbarState {
    public final UiText title;
    public final ActionState action;

    public SnackbarState(StaticText uiText, ActionState actionState) {
        this.title = uiText;
        this.action = actionState;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnackbarState)) {
            return false;
        }
        SnackbarState snackbarState = (SnackbarState) other;
        return Intrinsics.areEqual(this.title, snackbarState.title) && Intrinsics.areEqual(this.action, snackbarState.action);
    }

    public int hashCode() {
        int titleHash = this.title.hashCode() * 31;
        ActionState actionState = this.action;
        // A null action adds 0 to the hash; for example, a title hash of 7 gives 7 * 31 + 0 = 217.
        return titleHash + (actionState == null ? 0 : actionState.hashCode());
    }

    public String toString() {
        return "SnackbarState(title=" + this.title + ", action=" + this.action + ")";
    }
}
