/*
 * Holds the voucher and content-card dimensions that are read from resources, where font and image
 * sizes are plain Ints. The three spacings at the end are fixed and not built from the
 * constructor.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/** The app's dimensions, read from its resources by AppTheme.ProvideTheme. */
data class AppDimens(
    val columnVoucherPadding: Dp,
    val listTitleVoucherPadding: Dp,
    val voucherTitleTopPadding: Dp,
    val voucherTitleBottomPadding: Dp,
    val voucherCardElevation: Dp,
    val voucherTitleFontSize: Int,
    val minLines: Int,
    val horizontalVoucherMargin: Dp,
    val verticalVoucherMargin: Dp,
    val landscapeColumnVoucherPaddingStartEnd: Dp,
    val landscapeColumnVoucherPaddingTopBottom: Dp,
    val landscapeVoucherTitleTopPadding: Dp,
    val voucherTitleFontBold: Boolean,
    val contentCardImageWidth: Int,
    val contentCardImageHeight: Int,
    val contentCardElevation: Dp,
    val contentCardTitleFontSize: TextUnit,
    val isContentCardTitleFontBold: Boolean,
    val isContentItemBorderVisible: Boolean,
) {
    /**
     * Fixed steps of 4, 8 and 16 dp. They sit outside the constructor, so a data-class equals,
     * copy or toString ignores them.
     */
    val small: Dp get() = 4.dp
    val medium: Dp get() = 8.dp
    val large: Dp get() = 16.dp
}
