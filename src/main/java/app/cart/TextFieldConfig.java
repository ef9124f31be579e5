/*
 * Immutable text field settings: a q0_2 visual transformation plus showVisibleIcon, enabled,
 * readOnly and dropDown flags, with one shared DEFAULT instance. The constructor reads a bitmask
 * to decide which values come from its arguments, and readOnly and dropDown are always false.
 */
package app.cart;

import app.strings.Logger;
import app.ui4.ComposeUtil;
import d3.p0_2;
import d3.q0_2;
import d3.r_2;
import app.content3.i0_2;

public final class TextFieldConfig {
    /**
     * 28 is 16 + 8 + 4: bits 1 and 2 are clear, so the new r_2 and true are kept, and bit 4 sets
     * enabled to true.
     */
    public static final TextFieldConfig DEFAULT = new TextFieldConfig(new r_2(), true, 28);
    public final boolean dropDown;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean showVisibleIcon;
    public final q0_2 visualTransformation;

    /**
     * Bit 1 replaces transformation with p0_2.b and bit 2 forces showVisibleIcon to false. Bit 4
     * alone decides enabled, true when set and false when clear, as there is no enabled argument,
     * and bits 8 and 16 are not read. For example, i = 2 keeps transformation but gives
     * showVisibleIcon false and enabled false.
     */
    public TextFieldConfig(r_2 transformation, boolean showVisibleIcon, int i) {
        q0_2 visualTransformation;
        boolean showVisibleIconValue;
        boolean enabledValue;
        if ((i & 1) != 0) {
            visualTransformation = p0_2.b;
        } else {
            visualTransformation = transformation;
        }
        if ((i & 2) != 0) {
            showVisibleIconValue = false;
        } else {
            showVisibleIconValue = showVisibleIcon;
        }
        if ((i & 4) != 0) {
            enabledValue = true;
        } else {
            enabledValue = false;
        }
        i0_2.l(visualTransformation, "visualTransformation");
        this.visualTransformation = visualTransformation;
        this.showVisibleIcon = showVisibleIconValue;
        this.enabled = enabledValue;
        this.readOnly = false;
        this.dropDown = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldConfig)) {
            return false;
        }
        TextFieldConfig textFieldConfig = (TextFieldConfig) obj;
        if (!i0_2.c(this.visualTransformation, textFieldConfig.visualTransformation)) {
            return false;
        }
        if (!(this.showVisibleIcon == textFieldConfig.showVisibleIcon)) {
            return false;
        }
        if (!(this.enabled == textFieldConfig.enabled)) {
            return false;
        }
        if (!(this.readOnly == textFieldConfig.readOnly)) {
            return false;
        }
        if (!(this.dropDown == textFieldConfig.dropDown)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in the same order as equals, with dropDown added last through
     * Boolean.hashCode.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.dropDown) + ComposeUtil.hashBoolean(this.readOnly, ComposeUtil.hashBoolean(this.enabled, ComposeUtil.hashBoolean(this.showVisibleIcon, this.visualTransformation.hashCode() * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TextFieldConfig(visualTransformation=");
        sb.append(this.visualTransformation);
        sb.append(", showVisibleIcon=");
        sb.append(this.showVisibleIcon);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", readOnly=");
        sb.append(this.readOnly);
        sb.append(", dropDown=");
        return Logger.appendLast(sb, this.dropDown, ")");
    }
}
