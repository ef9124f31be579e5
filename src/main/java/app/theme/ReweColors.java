/*
 * An immutable value holding a theme's extended colors: an m0_2 palette, seventeen long color
 * values and one gradient List. equals, hashCode and toString all cover every field in declaration
 * order. A change to the fields has to be mirrored in all three so that equal objects keep equal
 * hashes and the text stays complete.
 */
package app.theme;

import c2.r_2;

import h1.m0_2;

import java.util.List;

import app.content3.i0_2;

import app.ui4.ComposeUtil;

import consent.sdk.HashUtils;

public final class ReweColors {
    /**
     * Compared in equals with i0_2.c, not with r_2.c, and printed through its own toString.
     */
    public final m0_2 material;
    /**
     * Each long color is compared with r_2.c and turned to text with r_2.i, rather than being
     * compared or printed as a raw number.
     */
    public final long onSurfaceMuted;
    public final long onSurfaceSubtle;
    public final long outline;
    public final long outlineVariant;
    public final long success;
    public final long onSuccess;
    public final long accent;
    public final long onAccent;
    public final long discount;
    public final long clubPrimary;
    public final long onClubPrimary;
    public final long clubVariant;
    /**
     * The only non-color field besides material; it goes through i0_2.c in equals, HashUtils in
     * hashCode and plain List text in toString.
     */
    public final List clubGradient;
    public final long toolbarText;
    public final long secondaryButtonText;
    public final long loginButton;
    public final long loginButtonText;
    public final long bonusClubColor;

    /**
     * Arguments follow field order exactly; the list reference is stored as given, with no copy.
     */
    public ReweColors(m0_2 colorPalette, long onSurfaceMuted, long onSurfaceSubtle, long outline, long outlineVariant, long success, long onSuccess, long accent, long onAccent, long discount,
                      long clubPrimary, long onClubPrimary, long clubVariant, List clubGradient, long toolbarText, long secondaryButtonText, long loginButton, long loginButtonText, long bonusClubColor) {
        this.material = colorPalette;
        this.onSurfaceMuted = onSurfaceMuted;
        this.onSurfaceSubtle = onSurfaceSubtle;
        this.outline = outline;
        this.outlineVariant = outlineVariant;
        this.success = success;
        this.onSuccess = onSuccess;
        this.accent = accent;
        this.onAccent = onAccent;
        this.discount = discount;
        this.clubPrimary = clubPrimary;
        this.onClubPrimary = onClubPrimary;
        this.clubVariant = clubVariant;
        this.clubGradient = clubGradient;
        this.toolbarText = toolbarText;
        this.secondaryButtonText = secondaryButtonText;
        this.loginButton = loginButton;
        this.loginButtonText = loginButtonText;
        this.bonusClubColor = bonusClubColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // A shortcut for the same instance that skips all nineteen comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null; because the class is final, no subclass can make equality
        // asymmetric.
        if (!(obj instanceof ReweColors)) {
            return false;
        }
        ReweColors reweColors = (ReweColors) obj;
        // Fields are checked in declaration order, and the first mismatch returns false without
        // looking at the rest.
        if (!i0_2.c(this.material, reweColors.material)) {
            return false;
        }
        if (!r_2.c(this.onSurfaceMuted, reweColors.onSurfaceMuted)) {
            return false;
        }
        if (!r_2.c(this.onSurfaceSubtle, reweColors.onSurfaceSubtle)) {
            return false;
        }
        if (!r_2.c(this.outline, reweColors.outline)) {
            return false;
        }
        if (!r_2.c(this.outlineVariant, reweColors.outlineVariant)) {
            return false;
        }
        if (!r_2.c(this.success, reweColors.success)) {
            return false;
        }
        if (!r_2.c(this.onSuccess, reweColors.onSuccess)) {
            return false;
        }
        if (!r_2.c(this.accent, reweColors.accent)) {
            return false;
        }
        if (!r_2.c(this.onAccent, reweColors.onAccent)) {
            return false;
        }
        if (!r_2.c(this.discount, reweColors.discount)) {
            return false;
        }
        if (!r_2.c(this.clubPrimary, reweColors.clubPrimary)) {
            return false;
        }
        if (!r_2.c(this.onClubPrimary, reweColors.onClubPrimary)) {
            return false;
        }
        if (!r_2.c(this.clubVariant, reweColors.clubVariant)) {
            return false;
        }
        if (!i0_2.c(this.clubGradient, reweColors.clubGradient)) {
            return false;
        }
        if (!r_2.c(this.toolbarText, reweColors.toolbarText)) {
            return false;
        }
        if (!r_2.c(this.secondaryButtonText, reweColors.secondaryButtonText)) {
            return false;
        }
        if (!r_2.c(this.loginButton, reweColors.loginButton)) {
            return false;
        }
        if (!r_2.c(this.loginButtonText, reweColors.loginButtonText)) {
            return false;
        }
        if (!r_2.c(this.bonusClubColor, reweColors.bonusClubColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is material's hash times 31, and the first long is folded into it.
        int hashCode = this.material.hashCode() * 31;
        int i = r_2.j;
        // Read from the inside out: the innermost call combines onSurfaceMuted with the seed, and
        // each outer call adds the next field with factor 31. clubGradient goes through HashUtils
        // instead of ComposeUtil, and bonusClubColor is added last through Long.hashCode without a
        // further multiply. A new field must be placed in this chain at the position that matches
        // equals.
        return Long.hashCode(this.bonusClubColor) + ComposeUtil.combineHash(this.loginButtonText, ComposeUtil.combineHash(this.loginButton, ComposeUtil.combineHash(this.secondaryButtonText, ComposeUtil.combineHash(this.toolbarText, HashUtils.combineHash(this.clubGradient, ComposeUtil.combineHash(this.clubVariant, ComposeUtil.combineHash(this.onClubPrimary, ComposeUtil.combineHash(this.clubPrimary, ComposeUtil.combineHash(this.discount, ComposeUtil.combineHash(this.onAccent, ComposeUtil.combineHash(this.accent, ComposeUtil.combineHash(this.onSuccess, ComposeUtil.combineHash(this.success, ComposeUtil.combineHash(this.outlineVariant, ComposeUtil.combineHash(this.outline, ComposeUtil.combineHash(this.onSurfaceSubtle, ComposeUtil.combineHash(this.onSurfaceMuted, hashCode, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Every color is turned to text up front; the appends below then use these locals in
        // declaration order.
        m0_2 colorPalette = this.material;
        String onSurfaceMutedText = r_2.i(this.onSurfaceMuted);
        String onSurfaceSubtleText = r_2.i(this.onSurfaceSubtle);
        String outlineText = r_2.i(this.outline);
        String outlineVariantText = r_2.i(this.outlineVariant);
        String successText = r_2.i(this.success);
        String onSuccessText = r_2.i(this.onSuccess);
        String accentText = r_2.i(this.accent);
        String onAccentText = r_2.i(this.onAccent);
        String discountText = r_2.i(this.discount);
        String clubPrimaryText = r_2.i(this.clubPrimary);
        String onClubPrimaryText = r_2.i(this.onClubPrimary);
        String clubVariantText = r_2.i(this.clubVariant);
        List list = this.clubGradient;
        String toolbarTextText = r_2.i(this.toolbarText);
        String secondaryButtonTextText = r_2.i(this.secondaryButtonText);
        // Despite its name, this local holds the text of the loginButton field; the
        // loginButtonText field's text is in loginButtonTextText.
        String loginButtonText = r_2.i(this.loginButton);
        String loginButtonTextText = r_2.i(this.loginButtonText);
        String bonusClubColorText = r_2.i(this.bonusClubColor);
        StringBuilder sb = new StringBuilder("ReweColors(material=");
        sb.append(colorPalette);
        sb.append(", onSurfaceMuted=");
        sb.append(onSurfaceMutedText);
        sb.append(", onSurfaceSubtle=");
        // The arguments alternate between a value and the next label, continuing the name=value
        // order of the explicit appends around them.
        ComposeUtil.appendFields(sb, onSurfaceSubtleText, ", outline=", outlineText, ", outlineVariant=");
        ComposeUtil.appendFields(sb, outlineVariantText, ", success=", successText, ", onSuccess=");
        ComposeUtil.appendFields(sb, onSuccessText, ", accent=", accentText, ", onAccent=");
        ComposeUtil.appendFields(sb, onAccentText, ", discount=", discountText, ", clubPrimary=");
        ComposeUtil.appendFields(sb, clubPrimaryText, ", onClubPrimary=", onClubPrimaryText, ", clubVariant=");
        sb.append(clubVariantText);
        sb.append(", clubGradient=");
        sb.append(list);
        sb.append(", toolbarText=");
        sb.append(toolbarTextText);
        sb.append(", secondaryButtonText=");
        // The arguments are loginButton's text followed by the label for loginButtonText, whose
        // value is appended next.
        ComposeUtil.appendFields(sb, secondaryButtonTextText, ", loginButton=", loginButtonText, ", loginButtonText=");
        sb.append(loginButtonTextText);
        sb.append(", bonusClubColor=");
        sb.append(bonusClubColorText);
        sb.append(")");
        return sb.toString();
    }
}
