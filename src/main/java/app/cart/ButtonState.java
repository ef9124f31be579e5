/*
 * Immutable value holder for a button: a text label, a click callback, enabled and loading flags
 * and an optional image. Equality and hashing cover all five fields, with the callback compared
 * through its own equals.
 */
package app.cart;

import app.billing.UiText;
import app.ui4.ComposeUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ButtonState {
    public final UiText label;
    public final Function0 onClicked;
    public final boolean enabled;
    public final boolean isLoading;
    public final ButtonImage image;

    /**
     * Bits of i choose defaults instead of the arguments: 4 forces enabled to true, 8 forces
     * isLoading to false and 16 forces image to null, while other bits are ignored. For example, i
     * = 20 keeps the passed isLoading but yields enabled true and no image.
     */
    public ButtonState(UiText label, Function0 onClicked, boolean enabled, boolean isLoading, StaticButtonImage image, int i) {
        boolean enabledValue;
        boolean loadingValue;
        ButtonImage imageValue;
        if ((i & 4) != 0) {
            enabledValue = true;
        } else {
            enabledValue = enabled;
        }
        if ((i & 8) != 0) {
            loadingValue = false;
        } else {
            loadingValue = isLoading;
        }
        if ((i & 16) != 0) {
            imageValue = null;
        } else {
            imageValue = image;
        }
        // onClicked must be non-null as well, because hashCode calls onClicked.hashCode() without
        // a check.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.onClicked = onClicked;
        this.enabled = enabledValue;
        this.isLoading = loadingValue;
        this.image = imageValue;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonState)) {
            return false;
        }
        ButtonState buttonState = (ButtonState) obj;
        if (!Intrinsics.areEqual(this.label, buttonState.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClicked, buttonState.onClicked)) {
            return false;
        }
        if (!(this.enabled == buttonState.enabled)) {
            return false;
        }
        if (!(this.isLoading == buttonState.isLoading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, buttonState.image)) {
            return false;
        }
        return true;
    }

    /**
     * Folds label, onClicked, enabled, isLoading and image in that order with factor 31, and a
     * null image adds 0.
     */
    public final int hashCode() {
        int hashCode = this.label.hashCode() * 31;
        int i = 0;
        int hashBoolean = ComposeUtil.hashBoolean(this.isLoading, ComposeUtil.hashBoolean(this.enabled, (this.onClicked.hashCode() + hashCode) * 31, 31), 31);
        ButtonImage buttonImage = this.image;
        if (buttonImage != null) {
            i = buttonImage.hashCode();
        }
        return hashBoolean + i;
    }

    public final String toString() {
        return "ButtonState(label=" + this.label + ", onClicked=" + this.onClicked + ", enabled=" + this.enabled + ", isLoading=" + this.isLoading + ", image=" + this.image + ')';
    }
}
