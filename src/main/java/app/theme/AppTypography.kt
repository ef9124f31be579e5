/*
 * Holds the material typography next to the app's own text styles. The getters at the end map
 * generic names onto material styles on every read, so a copy with another material value changes
 * all of them.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The app's text styles: the material typography plus its own; the other names its screens read point at these. */
data class AppTypography(
    val material: Typography,
    val topAppBar: TextStyle,
    val rowTitle: TextStyle,
    val rowSubtitle: TextStyle,
    val scanCardLoyaltyCardTitle: TextStyle,
    val scanCardLoyaltyCardValue: TextStyle,
    val scanCardLoyaltyCardExpired: TextStyle,
    val loyaltyCardTitle: TextStyle,
    val listViewTitle: TextStyle,
    val listViewSubtitle: TextStyle,
    val rowDetailText: TextStyle,
    val warningText: TextStyle,
    val qrTextAndBtn: TextStyle,
    val rowHeaderTitle: TextStyle,
    val rowHeaderText: TextStyle,
    val failurePageTextAndBtn: TextStyle,
    val materialMiddleText: TextStyle,
    val materialInputTextTitle: TextStyle,
    val materialInputBtn: TextStyle,
    val loginPage: TextStyle,
) {
    val title: TextStyle get() = material.h2
    val subtitle: TextStyle get() = material.subtitle1
    val subtitle2: TextStyle get() = material.subtitle2
    val body: TextStyle get() = material.body1
    /**
     * A fresh style on every read: body1 with only its weight set to bold.
     */
    val bodyBold: TextStyle get() = material.body1.copy(fontWeight = FontWeight.Bold)
    val bodySmall: TextStyle get() = material.body2
    /**
     * Caption and label return the same material style, and input below shares body1 with body, so
     * changing one material entry changes each of its aliases.
     */
    val caption: TextStyle get() = material.caption
    val label: TextStyle get() = material.caption
    val input: TextStyle get() = material.body1
    val button: TextStyle get() = material.button
}
