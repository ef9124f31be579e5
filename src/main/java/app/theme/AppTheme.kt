/*
 * Builds the app's Compose theme. It keeps fixed typography, shapes and fallback values in one
 * object, and ProvideTheme reads colors, dimensions, integers and booleans from Android resources
 * into AppColors and AppDimens. ProvideTheme passes these to ProvideThemeLocals, which picks a
 * palette from the dark flag and publishes typography, shapes, colors, dimensions and content
 * color through static composition locals. It then wraps the content in MaterialTheme with the
 * Material part of the palette and typography. The colors, dimens, typography and shapes getters
 * read those locals back during composition, and fall back to the default values when no provider
 * sits above the caller.
 */
package app.theme

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import cz.penny.app.R

object AppTheme {
    /**
     * Each factory lambda runs only when a local is read with no provider above it, by which time
     * the object has finished initializing. Because of this, referring to the default properties
     * declared further down is fine here. An eager read at this point would see them before they
     * are set. Being static, a change in a provided value recomposes the whole provided subtree
     * rather than only the readers.
     */
    val localTypography = staticCompositionLocalOf { defaultTypography }
    val localShapes = staticCompositionLocalOf { defaultShapes }
    val localColors = staticCompositionLocalOf { defaultColors }
    val localDimens = staticCompositionLocalOf { defaultDimens }

    /**
     * Builds the typography once per process, so every ProvideThemeLocals call shares the same
     * instances.
     */
    val defaultTypography = run {
        // Maps three weights to three font resources, and Compose picks the face for a requested
        // weight from these. Styles below that ask for another weight, such as SemiBold, resolve
        // against only these three faces.
        val primaryFontFamily = FontFamily(
            Font(R.font.font_regular, FontWeight.Normal),
            Font(R.font.font_medium, FontWeight.Medium),
            Font(R.font.font_bold, FontWeight.Bold),
        )
        // Setting letterSpacing to 0.sp on the headings and subtitles replaces whatever spacing
        // the style would otherwise inherit. body1, body2 and caption leave it unspecified.
        val h1 = TextStyle(
            fontSize = 20.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.sp
        )
        val h2 = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.sp
        )
        val h3 = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.sp
        )
        val body1 = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Normal
        )
        val body2 = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Normal
        )
        val subtitle1 = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.sp
        )
        val subtitle2 = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.sp
        )
        val caption = TextStyle(
            fontSize = 12.sp, fontWeight = FontWeight.Medium
        )
        // Button text is the only style here with positive letter spacing, at 1.45.sp.
        val button = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.45.sp
        )

        // The Material Typography gets primaryFontFamily as its default family, which applies it
        // to the passed styles that set no family of their own. The extra styles after it are not
        // part of Typography, so most of them name primaryFontFamily explicitly.
        AppTypography(
            material = Typography(
                defaultFontFamily = primaryFontFamily,
                h1 = h1, h2 = h2, h3 = h3, subtitle1 = subtitle1, subtitle2 = subtitle2,
                body1 = body1, body2 = body2, button = button, caption = caption
            ),
            topAppBar = TextStyle(
                fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily
            ),
            rowTitle = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily
            ),
            rowSubtitle = TextStyle(
                fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily
            ),
            scanCardLoyaltyCardTitle = TextStyle(
                fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily
            ),
            scanCardLoyaltyCardValue = TextStyle(
                fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = primaryFontFamily
            ),
            scanCardLoyaltyCardExpired = TextStyle(
                fontSize = 20.sp, fontWeight = FontWeight.Medium, fontFamily = primaryFontFamily
            ),
            loyaltyCardTitle = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = primaryFontFamily
            ),
            listViewTitle = TextStyle(
                fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = primaryFontFamily
            ),
            listViewSubtitle = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily
            ),
            rowDetailText = TextStyle(
                fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily
            ),
            warningText = TextStyle(
                fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = primaryFontFamily
            ),
            qrTextAndBtn = TextStyle(
                fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = primaryFontFamily
            ),
            rowHeaderTitle = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily, lineHeight = 1.3.em
            ),
            rowHeaderText = TextStyle(
                fontSize = 14.sp, fontFamily = primaryFontFamily, lineHeight = 1.3.em
            ),
            failurePageTextAndBtn = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = primaryFontFamily
            ),
            materialMiddleText = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium
            ),
            materialInputTextTitle = TextStyle(
                fontSize = 14.sp, fontFamily = primaryFontFamily
            ),
            materialInputBtn = TextStyle(
                fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = primaryFontFamily
            ),
            loginPage = TextStyle(
                fontSize = 16.sp, fontFamily = primaryFontFamily
            )
        )
    }

    /**
     * Built from Material's default Shapes() and shared by every theme provider; it is never read
     * from resources.
     */
    val defaultShapes = run {
        MapUtil(
            Shapes()
        )
    }

    /**
     * Used only when AppDimens is read with no provider above. Every voucher value is zero or
     * false, and only the content-card fields carry nonzero values, matching those that
     * ProvideTheme hardcodes or reads.
     */
    val defaultDimens = run {
        AppDimens(
            columnVoucherPadding = 0.dp,
            listTitleVoucherPadding = 0.dp,
            voucherTitleTopPadding = 0.dp,
            voucherTitleBottomPadding = 0.dp,
            voucherCardElevation = 0.dp,
            voucherTitleFontSize = 0,
            minLines = 0,
            horizontalVoucherMargin = 0.dp,
            verticalVoucherMargin = 0.dp,
            landscapeColumnVoucherPaddingStartEnd = 0.dp,
            landscapeColumnVoucherPaddingTopBottom = 0.dp,
            landscapeVoucherTitleTopPadding = 0.dp,
            voucherTitleFontBold = false,
            contentCardImageWidth = 150,
            contentCardImageHeight = 44,
            contentCardElevation = 4.dp,
            contentCardTitleFontSize = 16.sp,
            isContentCardTitleFontBold = true,
            isContentItemBorderVisible = true,
        )
    }

    /**
     * Fallback palette: Material's stock light colors plus Color.Unspecified for each custom slot
     * and an empty gradient list. Code reading these without a provider gets no usable custom
     * color.
     */
    val defaultColors = AppColors(
        material = lightColors(),
        onSurfaceMuted = Color.Unspecified,
        onSurfaceSubtle = Color.Unspecified,
        outline = Color.Unspecified,
        outlineVariant = Color.Unspecified,
        success = Color.Unspecified,
        onSuccess = Color.Unspecified,
        accent = Color.Unspecified,
        onAccent = Color.Unspecified,
        discount = Color.Unspecified,
        clubPrimary = Color.Unspecified,
        onClubPrimary = Color.Unspecified,
        clubVariant = Color.Unspecified,
        clubGradient = emptyList(),
        toolbarText = Color.Unspecified,
        secondaryButtonText = Color.Unspecified,
        loginButton = Color.Unspecified,
        loginButtonText = Color.Unspecified,
        bonusClubColor = Color.Unspecified,
    )

    /**
     * The default darkTheme masks the night bits out of uiMode and compares them with
     * UI_MODE_NIGHT_YES. A configuration in night mode yields true, and both "not night" and
     * "undefined" yield false.
     */
    @Composable
    fun ProvideTheme(
        darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
        content: @Composable () -> Unit
    ) {
        // colorResource resolves against the current configuration on each composition, so
        // resource qualifiers decide these values rather than any branch in this code.
        val primary = colorResource(id = R.color.primary)
        val primaryVariant = colorResource(id = R.color.primaryVariant)
        val secondary = colorResource(id = R.color.secondary)
        val tertiary = colorResource(id = R.color.tertiary)
        val background = colorResource(id = R.color.background)
        val surface = colorResource(id = R.color.surface)
        val error = colorResource(id = R.color.error)
        val onPrimary = colorResource(id = R.color.onPrimary)
        val onSecondary = colorResource(id = R.color.onSecondary)
        val onBackground = colorResource(id = R.color.onBackground)
        val onSurface = colorResource(id = R.color.onSurface)
        val onError = colorResource(id = R.color.onError)

        // The resource named tertiary fills Material's secondaryVariant slot, and isLight is fixed
        // to true whatever darkTheme says.
        val light = Colors(
            primary = primary,
            primaryVariant = primaryVariant,
            secondary = secondary,
            secondaryVariant = tertiary,
            background = background,
            surface = surface,
            error = error,
            onPrimary = onPrimary,
            onSecondary = onSecondary,
            onBackground = onBackground,
            onSurface = onSurface,
            onError = onError,
            isLight = true
        )

        val onSurfaceMuted = colorResource(id = R.color.onSurfaceMuted)
        val onSurfaceSubtle = colorResource(id = R.color.onSurfaceSubtle)
        val outline = colorResource(id = R.color.outline)
        val outlineVariant = colorResource(id = R.color.outlineVariant)
        val success = colorResource(id = R.color.success)
        val onSuccess = colorResource(id = R.color.onSuccess)
        val accent = colorResource(id = R.color.accent)
        val onAccent = colorResource(id = R.color.onAccent)
        val discount = colorResource(id = R.color.discount)
        val clubPrimary = colorResource(id = R.color.clubPrimary)
        val onClubPrimary = colorResource(id = R.color.onClubPrimary)
        val clubVariant = colorResource(id = R.color.clubVariant)
        // getIntArray returns packed ARGB integers, and each one is wrapped with Color(Int). An
        // empty array gives an empty list, the same as the default, while a missing resource id
        // throws Resources.NotFoundException.
        val clubGradient = LocalContext.current.resources.getIntArray(R.array.clubGradient).map { Color(it) }
        val toolbarText = colorResource(id = R.color.toolbarText)
        val secondaryButtonText = colorResource(id = R.color.secondaryButtonText)
        val loginButton = colorResource(id = R.color.loginButton)
        val loginButtonText = colorResource(id = R.color.loginButtonText)
        val bonusClubColor = colorResource(id = R.color.bonusClubColor)

        val lightColors = AppColors(
            material = light,
            onSurfaceMuted = onSurfaceMuted,
            onSurfaceSubtle = onSurfaceSubtle,
            outline = outline,
            outlineVariant = outlineVariant,
            success = success,
            onSuccess = onSuccess,
            accent = accent,
            onAccent = onAccent,
            discount = discount,
            clubPrimary = clubPrimary,
            onClubPrimary = onClubPrimary,
            clubVariant = clubVariant,
            clubGradient = clubGradient,
            toolbarText = toolbarText,
            secondaryButtonText = secondaryButtonText,
            loginButton = loginButton,
            loginButtonText = loginButtonText,
            bonusClubColor = bonusClubColor,
        )

        // The same palette serves both the light and the dark slot
        ProvideThemeLocals(
            light = lightColors,
            dark = lightColors,
            darkTheme = darkTheme,
            dimens = AppDimens(
                columnVoucherPadding = dimensionResource(R.dimen.columnVoucherPadding),
                listTitleVoucherPadding = dimensionResource(R.dimen.listTitleVoucherPadding),
                voucherTitleTopPadding = dimensionResource(R.dimen.voucherTitleTopPadding),
                voucherTitleBottomPadding = dimensionResource(R.dimen.voucherTitleBottomPadding),
                voucherCardElevation = dimensionResource(R.dimen.voucherCardElevation),
                voucherTitleFontSize = LocalContext.current.resources.getInteger(R.integer.voucherTitleFontSize),
                minLines = LocalContext.current.resources.getInteger(R.integer.minLines),
                horizontalVoucherMargin = dimensionResource(R.dimen.horizontalVoucherMargin),
                verticalVoucherMargin = dimensionResource(R.dimen.verticalVoucherMargin),
                landscapeColumnVoucherPaddingStartEnd = dimensionResource(R.dimen.landscapeColumnVoucherPaddingStartEnd),
                landscapeColumnVoucherPaddingTopBottom = dimensionResource(R.dimen.landscapeColumnVoucherPaddingTopBottom),
                landscapeVoucherTitleTopPadding = dimensionResource(R.dimen.landscapeVoucherTitleTopPadding),
                voucherTitleFontBold = booleanResource(R.bool.voucherTitleFontBold),
                contentCardImageWidth = 150,
                contentCardImageHeight = 44,
                contentCardElevation = dimensionResource(R.dimen.contentCardElevation),
                contentCardTitleFontSize = dimensionResource(R.dimen.contentCardTitleFontSize).value.sp,
                isContentCardTitleFontBold = booleanResource(R.bool.contentCardTitleBold),
                isContentItemBorderVisible = booleanResource(R.bool.contentItemBorder),
            ),
            content = content
        )
    }

    /**
     * Takes both palettes and the dimensions from the caller, so it can also be used directly with
     * palettes not built from resources. Typography and shapes always come from the object's
     * defaults.
     */
    @Composable
    fun ProvideThemeLocals(
        light: AppColors,
        dark: AppColors,
        darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
        dimens: AppDimens,
        content: @Composable () -> Unit
    ) {
        // Only one palette is provided, chosen once per composition from darkTheme; the other is
        // ignored.
        val colors = if (darkTheme) {
            dark
        } else {
            light
        }

        // LocalContentColor is set to the palette's onSurface, so content that reads the ambient
        // content color starts from it. The custom locals are provided before MaterialTheme so
        // that both the custom getters and Material components see the same palette.
        CompositionLocalProvider(
            localTypography provides defaultTypography,
            localShapes provides defaultShapes,
            localColors provides colors,
            LocalContentColor provides colors.material.onSurface,
            localDimens provides dimens
        ) {
            // MaterialTheme gets no shapes argument, so Material components use its own default
            // shapes, while localShapes carries the object's MapUtil value.
            MaterialTheme(
                colors = colors.material,
                typography = defaultTypography.material,
                content = content
            )
        }
    }

    /**
     * Each getter is read-only composable and only reads the current local, so it must be called
     * from composition. Outside a ProvideThemeLocals subtree it returns the matching default
     * above.
     */
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = localColors.current

    val dimens: AppDimens
        @Composable
        @ReadOnlyComposable
        get() = localDimens.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = localTypography.current

    val shapes: MapUtil
        @Composable
        @ReadOnlyComposable
        get() = localShapes.current
}
