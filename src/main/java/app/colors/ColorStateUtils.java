/*
 * Static helpers for ripple color state lists: building a ripple list from a base list with
 * doubled alpha, replacing a null list and warning about a transparent default on older platforms,
 * and testing whether a state set mixes enabled with an interactive state.
 */
package app.colors;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class ColorStateUtils {

    public static final int[] statePressed = new int[] {android.R.attr.state_pressed};
    public static final int[] stateFocused = new int[] {android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = new int[] {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = ColorStateUtils.class.getSimpleName();

    /**
     * Creates a color state list for the ripple indication.
     */
    public static ColorStateList createRippleColorStateList(ColorStateList colorStateList) {
        // Specs are matched in order and the first match wins, so StateSet.NOTHING, which matches
        // any state, must stay last as the fallback; selected takes the base selected-and-pressed
        // color, focused the focused color, everything else the pressed color.
        return new ColorStateList(
            new int[][] {
                    stateSelected,
                    stateFocused,
                    StateSet.NOTHING,
            },
            new int[] {
                    resolveStateColor(colorStateList, stateSelectedPressed),
                    resolveStateColor(colorStateList, stateFocused),
                    resolveStateColor(colorStateList, statePressed)
            });
    }

    /**
     * Resolves the state color for ripple indication.
     */
    public static int resolveStateColor(ColorStateList colorStateList, int[] stateSet) {
        // A null list yields 0, which stays fully transparent; states the list lacks fall back to
        // its default color.
        int color =
                (colorStateList != null) ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
        // Doubles the alpha and caps it at 255: alpha 64 becomes 128, alpha 200 becomes 255, alpha
        // 0 stays 0.
        int alpha = Math.min(Color.alpha(color) * 2, 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /**
     * Returns the list unchanged except that null becomes an all-transparent list; the check below
     * only logs.
     */
    public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
        if (colorStateList == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        // Only on API 27 and lower, and only when the default color has alpha 0 while the
        // enabled-and-pressed color does not.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                && Color.alpha(colorStateList.getDefaultColor()) == Color.TRANSPARENT
                && Color.alpha(colorStateList.getColorForState(stateEnabledPressed, Color.TRANSPARENT))
                != Color.TRANSPARENT) {
            Log.w(
                    TAG,
                    "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations.");
        }
        return colorStateList;
    }

    /**
     * True only when the set holds state_enabled plus at least one of focused, pressed or hovered:
     * {enabled, pressed} gives true, {pressed} or an empty array gives false.
     */
    public static boolean hasEnabledInteractiveState(final int[] states) {

        boolean hasEnabled = false;
        boolean hasInteractive = false;

        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                hasEnabled = true;
            } else if (state == android.R.attr.state_focused ||
                    state == android.R.attr.state_pressed ||
                    state == android.R.attr.state_hovered) {
                hasInteractive = true;
            }
        }

        return hasEnabled && hasInteractive;
    }

}
