/*
 * Groups the material palette with the app's own colours in one value. The computed names at the
 * end are re-read on each access from material or the app's own fields, so changing a base field
 * also changes every alias that points at it.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** The app's colours: the material palette plus its own; the other names its screens read point at these. */
data class AppColors(
    val material: Colors,
    val onSurfaceMuted: Color,
    val onSurfaceSubtle: Color,
    val outline: Color,
    val outlineVariant: Color,
    val success: Color,
    val onSuccess: Color,
    val accent: Color,
    val onAccent: Color,
    val discount: Color,
    val clubPrimary: Color,
    val onClubPrimary: Color,
    val clubVariant: Color,
    val clubGradient: List<Color>,
    val toolbarText: Color,
    val secondaryButtonText: Color,
    val loginButton: Color,
    val loginButtonText: Color,
    val bonusClubColor: Color,
) {
    val primary: Color get() = material.primary
    /**
     * The divider follows outlineVariant, not the material palette, and icon and textSecondary
     * both resolve to onSurfaceMuted.
     */
    val divider: Color get() = outlineVariant
    val icon: Color get() = onSurfaceMuted
    val textSecondary: Color get() = onSurfaceMuted
    val highlight: Color get() = accent
}
