/*
 * Holds a text field's current input, its label, an optional error and the onChanged callback.
 * Instances are immutable, so changing the error means building a new instance through withError,
 * and equality and hashing cover all four fields.
 */
package app.cart;

import app.billing.UiText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TextFieldState {
    public final String input;
    public final UiText label;
    public final Function1 onChanged;
    public final UiText error;

    /**
     * Only input goes through Intrinsics.checkNotNullParameter here; label, error and onChanged are stored as given.
     */
    public TextFieldState(String input, UiText label, UiText error, Function1 onChanged) {
        // hashCode calls hashCode on label and onChanged directly, so both must be non-null for
        // hashing.
        Intrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.label = label;
        this.error = error;
        this.onChanged = onChanged;
    }

    /**
     * Copies state and replaces only error, so passing null clears the error. Unlike the
     * constructor, this also runs label and onChanged through Intrinsics.checkNotNullParameter.
     */
    public static TextFieldState withError(TextFieldState state, UiText error) {
        // state is read directly, so a null state throws NullPointerException before any check
        // runs.
        String input = state.input;
        UiText label = state.label;
        Function1 onChanged = state.onChanged;

        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        return new TextFieldState(input, label, error, onChanged);
    }

    /**
     * Compares input, label, error and onChanged in order, and error may be null on either side.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldState)) {
            return false;
        }
        TextFieldState textFieldState = (TextFieldState) obj;
        if (!Intrinsics.areEqual(this.input, textFieldState.input)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, textFieldState.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, textFieldState.error)) {
            return false;
        }
        return Intrinsics.areEqual(this.onChanged, textFieldState.onChanged);
    }

    /**
     * Mixes input, label, error and onChanged with factor 31 in that order; a null error adds 0,
     * so a state with no error and one whose error hashes to 0 collide.
     */
    public final int hashCode() {
        int hashCode = (this.label.hashCode() + (this.input.hashCode() * 31)) * 31;
        UiText uiText = this.error;
        return this.onChanged.hashCode() + ((hashCode + (uiText == null ? 0 : uiText.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextFieldState(input=");
        sb.append(this.input);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", onChanged=");
        sb.append(this.onChanged);
        sb.append(")");
        return sb.toString();
    }

}
