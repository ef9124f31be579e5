/*
 * Gathers Compose UI pieces for article, voucher, reward, account and content screens, together
 * with Android theme checks, toolbar lookups, a Firebase component graph check and small byte,
 * distance, typeface and link helpers. Most of the simple composables wrap one content composable
 * in AppTheme or AppTheme.ProvideTheme, so colours and typography come from the app theme. Article
 * rendering starts in RenderContent, which weighs the blocks to decide whether a show-more toggle
 * appears. It hands each ArticleBlock to ItemContent, which picks a renderer by block type, and it
 * shares one remembered collapse flag with ShowMoreButton. checkMaterialTheme, checkTextAppearance
 * and checkThemeStyle read ThemeEnforcement and theme attributes and throw
 * IllegalArgumentException when a requirement is missing; the obtain helpers run checks before
 * returning the typed array.
 */
@file:JvmName("ArticleContentKt")
@file:JvmMultifileClass

package app.ui3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.penny.app.R
import java.util.Locale
import app.content2.AccountWidget
import app.content2.AccountWidgetState
import app.ui.sort.SortComparator
import app.theme.AppTheme
import app.theme.Dimens
import app.billing.UiText
import app.content3.VoucherCardContent
import app.image.IconSource
import app.image.RemoteImage
import app.search2.WidgetContent
import app.ui4.BodyText
import app.ui4.LabelText
import app.ui4.TitleText
import app.ui4.resolveText
import info.body.Voucher
import info.body.InfoBodyText2
import info.body.InfoBodyTitle2
import info.body.ArticleSearch
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.cart.ButtonIcon
import app.cart.ButtonState
import app.cart.TextFieldConfig
import app.cart.TextFieldState
import app.content2.LoggedInState
import app.content2.LoggedOutState
import app.text.asString
import app.ui.helpers.AppButton
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme as M3MaterialTheme
import androidx.compose.material3.Text as M3Text
import androidx.compose.ui.layout.ContentScale
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.R as MaterialR
import com.google.firebase.components.Component
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import app.content2.RewardItem
import app.content3.ContentImage
import app.content3.RemoteImage as ContentRemoteImage
import app.images.DrawableImageSource
import app.theme.AppDimens
import app.versions.LibraryVersion
import android.view.ViewGroup
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import article.ArticleBlock
import article.ArticleImage
import article.ArticleInfo
import article.BulletListContent
import article.CaptionContent
import article.HeaderContent
import article.ImageCaptionContent
import article.SectionContent
import article.TableContent
import com.google.firebase.components.CycleDetector
import com.google.firebase.components.Dependency
import com.google.firebase.components.DependencyCycleException
import composeutil.GroupHelpers
import composeutil.TextHelpers
import imageloading.ImagePainters
import platforminfo.VersionInfo
import platforminfo.VersionInfoFactory
import shared.Callback
import theme.Dimens as ThemeDimens
import versioning.VersionExtractor
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.math.MathUtils
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import consent.sdk.e_2
import `do`.c_2
import digital.riag.appsolution.models.response.AddressDTO
import app.content2.CardLayout
import app.content2.ContentCardListModel
import app.content2.ContentCardModel
import app.content2.ContentItemModel
import app.content2.ContentModel
import kotlinx.coroutines.launch
import app.ui4.AppText
import app.ui4.HtmlText
import info.body.Article
import app.theme.appColors
import app.theme.iconSpacing
import vh.AddressModel
import vh.Coordinates
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.text.style.TextAlign
import info.body.AvailabilityType
import info.body.InfoBodyImageHorizontalList
import info.body.InfoBodyImageText
import info.body.InfoBodyTable
import app.theme.LocalDimens
import app.theme.Spacing
import app.ui.common.InfoCard
import app.ui.common.rememberImagePainter
import app.ui.items.AvailabilityInfoItem
import app.ui.items.ImageItem
import app.ui.text.BodyText as UiBodyText
import app.ui.text.BodyTextBold
import app.ui.text.ParagraphText

const val DEFAULT_FLAGS = 0

/**
 * Single-attribute array that checkMaterialTheme hands to checkThemeStyle on every call, so any
 * theme lacking colorPrimary fails with a message naming Theme.AppCompat.
 */
@JvmField
val colorPrimaryAttrs = intArrayOf(R.attr.colorPrimary)

/**
 * Checked only when ThemeEnforcement asks for a Material theme and the theme does not resolve
 * isMaterialTheme to true.
 */
@JvmField
val colorPrimaryVariantAttr = intArrayOf(R.attr.colorPrimaryVariant)

@JvmField
val FALLBACK_SPEC: SortComparator = SortComparator(11)

/**
 * Renders an InfoBodyText2 through StyledText with horizontal content padding and top padding,
 * passing the text, modifier, a fixed size argument and the colour chosen below.
 */
@Composable
fun HeaderBlock(item: InfoBodyText2) {
    // The text colour follows the position of the style in its enum.
    val color = when (item.style.ordinal) {
        0 -> MaterialTheme.colors.onSurface
        // Only ordinal 1 picks the accent colour; ordinal 0 and every later constant fall back to
        // onSurface, so a constant added to the enum renders like the first one unless a branch is
        // added here.
        1 -> AppTheme.colors.accent
        else -> MaterialTheme.colors.onSurface
    }
    // Padding is applied in two steps, horizontal then top, so the top gap adds to the horizontal
    // inset rather than replacing it.
    StyledText(
        item.text,
        Modifier
            .padding(horizontal = Dimens.contentPadding)
            .padding(top = Dimens.topPadding),
        16f,
        color,
    )
}

/**
 * Shows the title with the same horizontal inset as body text and a fixed 20 dp gap above, which
 * separates it from the preceding block.
 */
@Composable
fun Caption(item: InfoBodyTitle2) {
    TitleText(
        item.text,
        Modifier
            .padding(horizontal = Dimens.contentPadding)
            .padding(top = 20.dp),
    )
}

/**
 * Takes the current Context from composition, so it only works inside a composition that provides
 * LocalContext. The locale defaults to Locale.getDefault() at the moment of composition and is
 * passed through unchanged to AccountWidget.
 */
@Composable
fun ThemedContainer(content: AccountWidgetState, locale: Locale = Locale.getDefault()) {
    val context: Context = LocalContext.current
    // The corner radius comes from a dimension resource, so it follows resource qualifiers such as
    // screen size rather than a fixed dp value.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corner_loyalty_card_radius))
    AppTheme.ProvideTheme {
        AccountWidget(shape, content, context, locale)
    }
}

/**
 * Both callbacks default to no-ops, so a card built without them ignores retry and press events.
 * enabled and type pass straight through to VoucherCardContent.
 */
@Composable
fun VoucherCard(
    voucherItem: Voucher,
    onRetry: () -> Unit = {},
    onPress: (Boolean, String) -> Unit = { _, _ -> },
    enabled: Boolean = true,
    type: UiText? = null,
) {
    AppTheme.ProvideTheme {
        // Arguments are positional and in a different order from this function's parameters; they
        // must keep matching VoucherCardContent's own parameter order.
        VoucherCardContent(onRetry, voucherItem, type, enabled, onPress)
    }
}

/**
 * Progress spinner tinted with the theme's primary colour; the caller's modifier controls its size
 * and placement.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = AppTheme.colors.primary,
    )
}

/**
 * Shows the localized loading-error text above a retry button, both centred horizontally; onRetry
 * runs once per click.
 */
@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.ArticlePage_LoadingErrorText),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1,
        )
        // The click wraps onRetry in a new lambda, so the caller's function itself is never handed
        // to Button.
        Button(
            onClick = { onRetry() },
        ) {
            Text("Retry")
        }
    }
}

/**
 * Stretches to full width and centres a single spinner inset by the content padding on every side.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        LoadingIndicator(Modifier.padding(Dimens.contentPadding))
    }
}

/**
 * Draws a pill-shaped badge of fixed 32 dp height whose content depends on enabled. Texts are
 * resolved from UiText at composition time, so they follow the current locale and resources.
 */
@Composable
fun ProgressRow(
    current: UiText,
    total: UiText,
    enabled: Boolean,
    icon: IconSource?,
) {
    val spacing = 8.dp
    // RoundedCornerShape(50) is a percentage, so with the fixed 32 dp height both ends become full
    // half circles; the background is applied before padding, so the pill also covers the 8 dp
    // side padding.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface, RoundedCornerShape(50))
            .padding(horizontal = spacing)
            .height(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Enabled mode shows only the total; the icon, when present, follows an 8 dp spacer
            // and is tinted with the theme icon colour.
            if (enabled) {
                BodyText(resolveText(total))
                if (icon != null) {
                    Spacer(Modifier.width(spacing))
                    RemoteImage(icon, colorFilter = ColorFilter.tint(AppTheme.colors.icon))
                }
            } else {
                // Disabled mode shows a fraction: a current value of 3 and a total of 10 render as
                // a bold "3 /", a 5 dp gap, then "10".
                TitleText(resolveText(current) + " /")
                Spacer(Modifier.width(5.dp))
                BodyText(resolveText(total))
            }
        }
    }
}

/**
 * Forwards onServiceClicked as WidgetContent's addRouteHeader argument and onTimeslotClicked
 * unchanged, inside the app theme.
 */
@Composable
fun ServiceTimeslotPicker(
    onServiceClicked: () -> Unit,
    onTimeslotClicked: () -> Unit,
) {
    AppTheme.ProvideTheme {
        WidgetContent(addRouteHeader = onServiceClicked, onTimeslotClicked = onTimeslotClicked)
    }
}

/**
 * Outlined text field driven by a TextFieldState (value, change handler, optional error) and a
 * TextFieldConfig (enabled, read-only, visual transformation). label is used only as the
 * accessibility content description, while the visible label comes from FieldLabel. The visibility
 * flag is kept with rememberSaveable, so it survives configuration changes and process recreation.
 */
@Composable
fun TextInputField(
    state: TextFieldState,
    config: TextFieldConfig = TextFieldConfig(),
    singleLine: Boolean = false,
    label: String = "",
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // When true, the field shows its content without the configured visual transformation
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    Column {
        // The trailing icon gets the same passwordVisible state object that selects the
        // transformation, and isError is derived from state.error, so the red border appears
        // exactly when the error text below is shown.
        OutlinedTextField(
            value = state.value,
            onValueChange = state.onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .semantics { contentDescription = label },
            enabled = config.enabled,
            readOnly = config.readOnly,
            label = { FieldLabel(state) },
            trailingIcon = { FieldTrailingIcon(state, config, passwordVisible) },
            isError = state.error != null,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else config.visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = MaterialTheme.colors.onSurface,
                focusedBorderColor = AppTheme.colors.accent,
                unfocusedBorderColor = AppTheme.colors.outline,
                disabledBorderColor = Color.Black.copy(alpha = 0.06f),
                errorBorderColor = MaterialTheme.colors.error,
                trailingIconColor = MaterialTheme.colors.onSecondary,
                errorTrailingIconColor = MaterialTheme.colors.error,
                focusedLabelColor = AppTheme.colors.accent,
                unfocusedLabelColor = AppTheme.colors.outline,
                placeholderColor = MaterialTheme.colors.onPrimary
            )
        )
        // Reading the error into a local lets the null check below smart-cast it for the asString
        // call.
        val error = state.error
        if (error != null) {
            Text(
                text = error.asString(),
                modifier = Modifier.padding(start = 16.dp, top = 2.dp),
                color = MaterialTheme.colors.error,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * Emits an 8 dp spacer and then a button with a fixed icon; clicking calls openVoucher with the
 * composition's Context and this voucher.
 */
@Composable
fun RewardVoucherButton(voucher: Voucher, text: UiText) {
    val context = LocalContext.current
    // The spacer becomes a sibling in the caller's layout, so it only creates a vertical gap when
    // the caller stacks children vertically.
    Spacer(Modifier.height(8.dp))
    val onClick = { openVoucher(context, voucher) }
    AppButton(
        state = ButtonState(
            text = text,
            onClick = onClick,
            icon = ButtonIcon(R.drawable.reward_voucher_button_icon)
        )
    )
}

/**
 * Toggleable filter chip. Its selection is seeded once from selectedFilters, because remember has
 * no key: later changes to the list do not reset it, and only clicks change it afterwards.
 */
@Composable
fun FilterItem(filterName: String, selectedFilters: List<String>, onFilterClicked: (String, Boolean) -> Unit) {
    // Example: filterName "Vegan" with selectedFilters ["Vegan"] starts selected, with a highlight
    // border, a check icon and highlight text colour.
    val isSelected = remember { mutableStateOf(selectedFilters.contains(filterName)) }
    Row(
        modifier = Modifier
            .border(
                1.dp,
                if (isSelected.value) AppTheme.colors.highlight else AppTheme.colors.outline,
                RectangleShape
            )
            .background(MaterialTheme.colors.primary, RectangleShape)
            .clickable {
                // The value flips before the callback, so the caller receives the new state:
                // clicking an unselected "Vegan" calls onFilterClicked("Vegan", true).
                isSelected.value = !isSelected.value
                onFilterClicked(filterName, isSelected.value)
            }
            .padding(horizontal = 8.dp, vertical = 2.dp)
            .height(30.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSelected.value) {
            Icon(
                painter = painterResource(R.drawable.checked_icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppTheme.colors.highlight
            )
        }
        Text(
            text = filterName,
            color = if (isSelected.value) AppTheme.colors.highlight else MaterialTheme.colors.onPrimary,
            fontSize = 16.sp
        )
    }
}

/**
 * Builds the subtitle from the widget state. The when has no else branch, so it compiles only
 * while LoggedInState and LoggedOutState cover every AccountWidgetState.
 */
@Composable
fun VoucherCountSubtitle(
    coinsWidgetState: AccountWidgetState,
    context: Context,
    locale: Locale
) {
    val text = when (coinsWidgetState) {
        is LoggedInState -> {
            val vouchers = coinsWidgetState.vouchers
            // Exactly one voucher picks the singular string, while 0 and 2 or more pick the
            // plural. The count is formatted with the locale's grouping separator, so 1234 with
            // Locale.US becomes "1,234".
            context.getString(
                if (vouchers == 1) R.string.joeCoinsWidget_voucherSingular else R.string.joeCoinsWidget_vouchersPlural,
                String.format(locale, "%,d", vouchers)
            )
        }
        is LoggedOutState -> context.getString(R.string.joeCoinsWidget_notLoggedInSubtitle)
    }
    Text(text = text, style = AppTheme.typography.caption)
}

/**
 * Title counterpart of VoucherCountSubtitle: logged-in users see their coin count with locale
 * grouping, logged-out users a fixed title, and it uses no singular or plural choice.
 */
@Composable
fun CoinsTitle(
    coinsWidgetState: AccountWidgetState,
    context: Context,
    locale: Locale
) {
    val text = when (coinsWidgetState) {
        is LoggedInState -> context.getString(
            R.string.joeCoinsWidget_coins,
            String.format(locale, "%,d", coinsWidgetState.coins)
        )
        is LoggedOutState -> context.getString(R.string.joeCoinsWidget_notLoggedInTitle)
    }
    Text(text = text, style = MaterialTheme.typography.body2)
}

/**
 * Throws IllegalArgumentException naming the key when the fragment has no arguments, the key is
 * absent or the stored value is not a String.
 */
fun Fragment.requireStringArgument(key: String): String {
    return requireNotNull(arguments?.getString(key)) { "Extra $key must not be null" }
}

/**
 * Throws IllegalStateException built from the class's canonical name; for local or anonymous
 * classes canonicalName is null, so the message reads "null must be set".
 */
fun checkSet(value: Any?, type: Class<*>) {
    if (value == null) {
        throw IllegalStateException(type.canonicalName + " must be set")
    }
}


/**
 * Two-stage theme check: an optional Material-theme check driven by ThemeEnforcement, then an
 * unconditional AppCompat check. Either stage throws IllegalArgumentException from
 * checkThemeStyle.
 */
fun checkMaterialTheme(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    val a = context.obtainStyledAttributes(attrs, MaterialR.styleable.ThemeEnforcement, defStyleAttr, defStyleRes)
    // Index 1 of the ThemeEnforcement styleable is read as a boolean that defaults to false, so
    // views without that attribute skip the Material-theme stage.
    val enforceMaterialTheme = a.getBoolean(1, false)
    a.recycle()
    if (enforceMaterialTheme) {
        val value = TypedValue()
        val succeeded = context.theme.resolveAttribute(R.attr.isMaterialTheme, value, true)
        // && binds tighter than ||, so this reads "not resolved, or resolved to boolean false"; a
        // theme that sets isMaterialTheme to true skips the colorPrimaryVariant check.
        if (!succeeded || value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0) {
            checkThemeStyle(context, colorPrimaryVariantAttr, "Theme.MaterialComponents")
        }
    }
    // Runs whether or not enforcement is on, so every caller needs colorPrimary in its theme.
    checkThemeStyle(context, colorPrimaryAttrs, "Theme.AppCompat")
}

/**
 * Null guard for generated component methods: a null value raises NullPointerException with a
 * fixed message, and any non-null value returns silently.
 */
fun requireComponentResult(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable component method")
    }
}

fun requireProvidesResult(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}


/**
 * Requires a text appearance only when ThemeEnforcement index 2 is true. With no requiredAttrs,
 * ThemeEnforcement index 0 must hold a resource id. Otherwise each value in requiredAttrs is an
 * index into styleableAttrs, and each such slot must hold a resource id. Any miss throws
 * IllegalArgumentException.
 */
fun checkTextAppearance(
    context: Context,
    attrs: AttributeSet?,
    styleableAttrs: IntArray,
    defStyleAttr: Int,
    defStyleRes: Int,
    vararg requiredAttrs: Int
) {
    val a = context.obtainStyledAttributes(attrs, MaterialR.styleable.ThemeEnforcement, defStyleAttr, defStyleRes)
    // When enforcement is off the array is recycled here, because the early return skips the
    // recycle further down.
    if (!a.getBoolean(2, false)) {
        // TextAppearance enforcement not enabled.
        a.recycle()
        return
    }

    // Both branches yield a boolean; the first branch opens and recycles its own second typed
    // array before returning its result.
    var ensuredAttrs =
        if (requiredAttrs.isNotEmpty()) {
            // Check extra attributes if provided
            val ta = context.obtainStyledAttributes(attrs, styleableAttrs, defStyleAttr, defStyleRes)
            var hasTextAppearance = true
            for (requiredAttr in requiredAttrs) {
                // getResourceId returns the -1 default for a slot with no resource. Example:
                // requiredAttrs [3] with slot 3 unset stops the loop at the first miss and yields
                // false.
                if (ta.getResourceId(requiredAttr, -1) == -1) {
                    hasTextAppearance = false
                    break
                }
            }
            ta.recycle()
            hasTextAppearance
        } else {
            // Without explicit indices, only ThemeEnforcement index 0 is consulted.
            a.getResourceId(0, -1) != -1
        }

    // Recycled after the branch, because the fallback branch still reads from this array.
    a.recycle()
    if (ensuredAttrs) {
        // Check success
        return
    }

    throw IllegalArgumentException(
                                "This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant)."
                                )
}

/**
 * Resolves each attribute in styleableAttrs against the context's theme and throws
 * IllegalArgumentException naming matName when any is missing. An empty array passes.
 */
fun checkThemeStyle(context: Context, styleableAttrs: IntArray, matName: String) {

    var notFound = false
    // The single-argument obtainStyledAttributes reads from the context's current theme, so the
    // result depends on the theme of the Context passed in, not on any view attributes.
    val ta = context.obtainStyledAttributes(styleableAttrs)
    for (i in styleableAttrs.indices) {
        if (!ta.hasValue(i)) {
            notFound = true
            break
        }
    }
    ta.recycle()
    if (notFound) {
        throw IllegalArgumentException(
                                    "The style on this component requires your app theme to be $matName (or a descendant)."
                                    )
    }
}


/**
 * Returns readLength bytes assembled from the front of the deque: the head chunk first, then
 * further chunks as needed. Every chunk touched is removed from the deque, even when only part of
 * it is copied.
 */
fun readBytesFromQueue(deque: ArrayDeque<ByteArray>, readLength: Int): ByteArray {
    // An empty deque yields a zero-length array whatever readLength asks for.
    if (deque.isEmpty()) {
        return ByteArray(0)
    }
    val head = deque.remove()
    // An exact fit returns the dequeued array itself, so the caller and the former queue entry
    // share one array.
    if (head.size == readLength) {
        // best case
        return head
    }
    // A head longer than readLength makes this negative. copyOf then truncates, the loop is
    // skipped, and the head's extra bytes, which readAllBytes never filled, are dropped.
    var remainingLength = readLength - head.size
    val result = Arrays.copyOf(head, readLength)
    // Example: head of 3 bytes, readLength 8, then chunks of 4 and 4. Copies 4, then 1, and the
    // last chunk's other 3 bytes, never filled, are left out. If the queue empties first,
    // remove throws NoSuchElementException.
    while (remainingLength > 0) {
        val nextArray = deque.remove()
        val copyLength = Math.min(remainingLength, nextArray.size)
        // readLength - remainingLength is the count of bytes already written, so each chunk is
        // appended right after the previous one.
        System.arraycopy(nextArray, 0, result, readLength - remainingLength, copyLength)
        remainingLength -= copyLength
    }
    return result
}

/**
 * Returns the distance between two LatLng points using the Haversine formula and an Earth radius of 6371009 meters
 */
fun haversineDistance(from: LatLng, to: LatLng): Double {
    // haversine formula
    val lat1 = Math.toRadians(from.latitude)
    val long1 = Math.toRadians(from.longitude)
    val lat2 = Math.toRadians(to.latitude)
    val long2 = Math.toRadians(to.longitude)

    // The subtraction order does not matter, because both differences are used only through
    // squared sines.
    val dLat = lat1 - lat2
    val dLong = long1 - long2
    val sinLat = sin(dLat * 1 / 2)
    val sinLong = sin(dLong * 1 / 2)
    // This is sin²(Δφ/2) + cos φ1 · cos φ2 · sin²(Δλ/2), the squared half-chord between the points
    // on a unit sphere.
    val a = cos(lat2) * (cos(lat1) * (sinLong * sinLong)) + sinLat * sinLat

    // Example: two points one degree of latitude apart on one meridian give a ≈ 7.615e-5, sqrt ≈
    // 0.0087265 and a central angle ≈ 0.0174533 rad, which times the radius below is about 111195
    // m.
    val centralAngle = asin(sqrt(a)) * 2

    return centralAngle * 6371009.0
}

/**
 * Clickable full-width row holding a title and an optional subtitle. isPrimary sets the alignment
 * to the start or end edge, and isSecondary decides whether the subtitle appears.
 */
@Composable
fun RewardPanel(
    modifier: Modifier = Modifier,
    isPrimary: Boolean,
    isSecondary: Boolean,
    selectedBranch: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // Keyed on onClick, so the wrapper lambda keeps its identity across recompositions until the
    // caller passes a different onClick.
    val clickAction = remember(onClick) { { onClick() } }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = clickAction)
            .padding(horizontal = AppDimens.screenPadding),
        horizontalArrangement = if (isPrimary) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ConstraintLayout {
            val (titleRef, subtitleRef) = createRefs()

            M3Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                })

            // The subtitle is constrained below the title and aligned to its start edge, so it
            // always lines up with the title's left edge.
            if (isSecondary) {
                M3Text(
                    text = subtitle,
                    modifier = Modifier.constrainAs(subtitleRef) {
                        top.linkTo(titleRef.bottom)
                        start.linkTo(titleRef.start)
                    })
            }
        }
    }
}

/**
 * Loads a voucher image through ContentRemoteImage, passing the placeholder painter only when
 * showShimmer is true. A null voucher still composes the image, with a null URL and name.
 */
@Composable
fun RewardImage(
    voucher: Voucher?,
    modifier: Modifier = Modifier,
    showShimmer: Boolean = true,
    contentScale: ContentScale = ContentScale.Fit,
    alignment: Alignment = Alignment.Center,
    onLoading: ((Any) -> Unit)? = null,
    onSuccess: ((Any) -> Unit)? = null,
    onError: ((Any) -> Unit)? = null,
    colorFilter: ColorFilter? = null
) {
    // Prepaid vouchers are measured first: BoxWithConstraints exposes maxWidth, and the image is
    // forced to a square of that width.
    if (voucher != null && voucher.isPrepaidVoucher) {
        BoxWithConstraints(modifier) {
            ContentRemoteImage(
                voucher.imageUrl,
                voucher.productName,
                Modifier.size(maxWidth),
                if (showShimmer) painterResource(R.drawable.image_placeholder) else null,
                onLoading,
                onSuccess,
                onError,
                alignment,
                contentScale,
                colorFilter
            )
        }
    } else {
        // Non-prepaid and null vouchers receive the caller's modifier directly, so their size
        // comes from the caller and not from the box width.
        val img = voucher?.imageUrl
        val name = voucher?.productName
        ContentRemoteImage(
            img,
            name,
            modifier,
            if (showShimmer) painterResource(R.drawable.image_placeholder) else null,
            onLoading,
            onSuccess,
            onError,
            alignment,
            contentScale,
            colorFilter
        )
    }
}


/**
 * Reward screen: a progress ring drawn behind a centred column holding the image, value row,
 * title, an optional voucher action and an optional message. Both sit in a TopCenter box, so the
 * column overlays the ring.
 */
@Composable
fun RewardContent(content: RewardItem, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(M3MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopCenter
    ) {
        val progress = content.progress
        // Completion is reached at exactly 100; progress is compared as a double, so 99.99 still
        // counts as incomplete.
        val completed = progress >= 100.0

        // The ring receives progress clamped at 100, so 130 draws a full ring while completed
        // stays true.
        RewardProgressRing(175, (if (progress > 100.0) 100.0 else progress).toFloat(), completed)

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Must match the 175 passed to the ring, because the spacers and image are sized as
            // fractions of it: 0.15 × 175 = 26.25 dp above, a 105 dp image, then a 10.5 dp gap.
            val ringSize = 175.0

            Spacer(Modifier.height((0.15 * ringSize).dp))

            content.image?.let { image -> ContentImage(image, Modifier.size((0.6 * ringSize).dp)) }

            Spacer(Modifier.height((ringSize * 0.06).dp))

            RewardValueRow(content.points, content.currencySymbol, completed, DrawableImageSource(R.drawable.reward_checkmark_icon))

            Spacer(Modifier.height(8.dp))

            M3Text(
                text = content.title.asString(),
                style = AppTheme.typography.title)

            // The voucher action appears only when voucher and validity are both non-null and
            // progress has reached 100.
            content.voucher?.let { voucher ->
                content.validity?.let { validity ->
                    if (progress >= 100.0) {
                        RewardVoucherAction(voucher, validity)
                    }
                }
            }

            content.message?.let { message ->
                Spacer(Modifier.height(8.dp))

                M3Text(
                    text = message.asString(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption)
            }
        }
    }
}

/**
 * Wraps a LibraryVersion built from the two strings in Component.intoSet, so it joins the set of
 * LibraryVersion values instead of being the single provider of that type.
 */
fun computeDarkVariant(tool: String, short: String): Component<*> {
    val lib = LibraryVersion(tool, short)

    return Component.intoSet(lib, LibraryVersion::class.java)
}

    /**
     * Holds the same single attribute as colorPrimaryVariantAttr.
     */
    @JvmField
    val colorPrimaryVariantAttrs = intArrayOf(R.attr.colorPrimaryVariant)

    @JvmField
    val callback = Callback(11)

    /**
     * Checks the components for interfaces provided more than once and for dependency cycles.
     */
    fun sortDependencies(fm: ArrayList<Component<*>>) {
        // The map's initial capacity is the component count; keys pair an interface with whether
        // it is provided as a set entry.
        val size = fm.size
        val hashMap = HashMap<CycleDetector.Dep, MutableSet<CycleDetector.ComponentNode>>(size)

        // First pass: one node per component, registered under every interface it provides.
        for (componentRegistrar in fm) {
            val node = CycleDetector.ComponentNode(componentRegistrar)
            for (dependencySet in componentRegistrar.providedInterfaces) {
                // Any type other than 0 is treated as a set contribution.
                val isSet = !(componentRegistrar.type == 0)
                val dep = CycleDetector.Dep(dependencySet, isSet)
                if (!hashMap.containsKey(dep)) {
                    hashMap[dep] = HashSet()
                }
                val set = hashMap[dep]!!
                // A second provider of a non-set interface throws at once; set contributions may
                // share a key. Example: two type-0 components both providing Foo stop here with
                // "Multiple components provide Foo."
                if (!set.isEmpty() && !isSet) {
                    val str = String.format("Multiple components provide %s.", dependencySet)
                    throw IllegalArgumentException(str)
                }
                set.add(node)
            }
        }

        // Second pass: links each node to every provider of its dependencies, and each provider
        // back to it as a dependent.
        for (nodes in hashMap.values) {
            for (node2 in nodes) {
                for (dependency in node2.component.dependencies) {
                    // Only dependencies with injection 0 become edges, and only those of type 2
                    // look up the set key. A dependency with no registered provider is skipped by
                    // the continue, so it raises no error here.
                    if (dependency.injection == 0) {
                        val isSetDependency = dependency.type == 2
                        val dependencySet2 = dependency.anInterface
                        val set2 = hashMap[CycleDetector.Dep(dependencySet2, isSetDependency)] ?: continue
                        for (node3 in set2) {
                            node2.dependencies.add(node3)
                            node3.dependents.add(node2)
                        }
                    }
                }
            }
        }

        val hashSet = HashSet<CycleDetector.ComponentNode>()
        for (nodes in hashMap.values) {
            hashSet.addAll(nodes)
        }

        val hashSet2 = HashSet<CycleDetector.ComponentNode>()
        // Start the peel with nodes that nothing depends on.
        for (node5 in hashSet) {
            if (node5.dependents.isEmpty()) {
                hashSet2.add(node5)
            }
        }

        var i2 = 0
        // Repeatedly removes a node with no dependents and unlinks it from its dependencies; a
        // dependency whose last dependent is removed becomes removable in turn. i2 counts the
        // removed nodes.
        while (!hashSet2.isEmpty()) {
            val node6 = hashSet2.iterator().next()
            hashSet2.remove(node6)
            i2++
            for (node7 in node6.dependencies) {
                node7.dependents.remove(node6)
                if (node7.dependents.isEmpty()) {
                    hashSet2.add(node7)
                }
            }
        }

        // If every component was removed, the graph has no cycle. Example: A depends on B and B on
        // A; neither is free at the start, i2 stays 0, and 0 differs from 2.
        if (i2 == fm.size) {
            return
        }
        val arrayList = ArrayList<Component<*>>()
        // Nodes still holding both dependents and dependencies are reported; in the example above,
        // A and B go into the DependencyCycleException.
        for (node8 in hashSet) {
            if (!node8.dependents.isEmpty() && !node8.dependencies.isEmpty()) {
                arrayList.add(node8.component)
            }
        }
        throw DependencyCycleException(arrayList)
    }


    /**
     * Composable to render the article content.
     */
    fun RenderContent(info: ArticleInfo, composer: Composer?, i: Int) {
        // The composer must be a ComposerImpl; any other implementation makes this cast throw
        // ClassCastException.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1442332854)
        // When the bits masked by 14 are clear, the composer is asked whether info changed: 4 is
        // or-ed in for changed, 2 for unchanged.
        val above = if ((i and 14) == 0) {
            i or if (composerImpl.changed(info)) 4 else 2
        } else {
            i
        }
        // The body is skipped only when the masked value equals the 2 set above and the composer
        // is skipping. The update scope passes i or 1, which makes the masked value 3, so a
        // scope-driven recomposition always runs the body.
        if ((above and 11) != 2 || !composerImpl.skipping) {
            val list = info.blocks
            // Weight of the content, starting at the block count, plus one per 100 header
            // characters, one per bullet item and one per table row.
            var size = list.size
            val mutableList5 = ArrayList<HeaderContent>()
            for (block in list) {
                if (block is HeaderContent) {
                    mutableList5.add(block)
                }
            }
            for (header in mutableList5) {
                size += header.text.length / 100
            }
            val mutableList6 = ArrayList<BulletListContent>()
            for (block in list) {
                if (block is BulletListContent) {
                    mutableList6.add(block)
                }
            }
            for (bulletList in mutableList6) {
                size += bulletList.items.size
            }
            val mutableList7 = ArrayList<TableContent>()
            for (block in list) {
                if (block is TableContent) {
                    mutableList7.add(block)
                }
            }
            for (table in mutableList7) {
                size += table.rows.size
            }
            val isLowDetail = info.collapseCompletely
            // Example: three blocks (one header of 250 characters and one two-item bullet list)
            // weigh 3 + 2 + 2 = 7, which exceeds 6, so the toggle shows; collapseCompletely forces
            // it regardless of weight.
            val shouldShowToggle = if (size > 6 || isLowDetail) {
                true
            } else {
                false
            }
            // The collapse flag is created once and stored in the composition, so later changes to
            // collapsedByDefault or to the block weight do not reset it.
            composerImpl.startReplaceableGroup(1071678088)
            var rememberedValue = composerImpl.rememberedValue()
            if (rememberedValue == Composer.Empty) {
                // The flag starts true only when the article asks to start collapsed and would
                // also show the toggle, so short articles never start cut off.
                rememberedValue = mutableStateOf(info.collapsedByDefault && shouldShowToggle, structuralEqualityPolicy())
                composerImpl.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val paramMutableState = rememberedValue as MutableState<Boolean>
            composerImpl.end(false)

            // While the state is set, the blocks are cut to a fixed height
            val isAllVisible = paramMutableState.value
            // False leaves the inner column unconstrained, so all blocks show at full height.
            val firstItemOverride = if (!isAllVisible) {
                Modifier
            } else if (isLowDetail) {
                // With collapseCompletely, the collapsed column has zero height, so no block shows
                // until the toggle is pressed.
                Modifier.height(0.dp)
            } else {
                Modifier.height(100.dp)
            }
            val weightedModifier = firstItemOverride.fillMaxWidth(1.0f)

            val containerModifier = Modifier.fillMaxWidth(1.0f)

            val zVar = ThemeDimens.sectionSpacing
            var finalModifier = containerModifier.padding(top = zVar)
            // The outer column's background is the Material background colour, which the fade
            // strip below also uses, so the cut-off edge blends into it.
            val backgroundColor = (composerImpl.consume(LocalColors) as Colors).background
            finalModifier = finalModifier.background(
                backgroundColor,
                RectangleShape
            )

            composerImpl.startReplaceableGroup(-483455358)
            val arrangement = Arrangement.Top
            val rasterAligner = Alignment.Start
            val rasterDrawMeasureResult = columnMeasurePolicy(arrangement, rasterAligner, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val dataCache = composerImpl.compoundKeyHash
            val cacheFilePlacement = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val composableFunction3 = modifierMaterializerOf(finalModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            // Every layout node in this function follows the same sequence: start a reusable node,
            // create it while inserting or reuse the existing one, then set its measure policy,
            // composition locals and, only when inserting or when the stored hash differs, the
            // compound key hash.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, rasterDrawMeasureResult, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composerImpl, cacheFilePlacement, ComposeUiNode.SetResolvedCompositionLocals)
            val dataCacheBlock = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != dataCache) {
                GroupHelpers.updateCompositeKeyHash(dataCache, composerImpl, dataCache, dataCacheBlock)
            }
            GroupHelpers.startMaterialized(0, composableFunction3, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-279055040)

            // A blank title emits no text node; otherwise the title gets content padding on the
            // sides and top and the section spacing below.
            val string = info.title
            if (!string.isBlank()) {
                val f4 = ThemeDimens.contentPadding
                TextHelpers.text(
                    info.title,
                    Modifier.padding(horizontal = f4).padding(top = f4, bottom = zVar),
                    0L, null, 0, 0, null, composerImpl, 0, 124
                )
            }
            composerImpl.end(false)

            // The bottom-centred box holds the block column and, when collapsed, the fade strip;
            // both align to its bottom edge.
            val vAlignCenter = Alignment.BottomCenter
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(vAlignCenter, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val dataCacheAgain = composerImpl.compoundKeyHash
            val cacheFilePlacementAgain = composerImpl.currentCompositionLocalMap
            val composableFunction3Again = modifierMaterializerOf(Modifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composerImpl, cacheFilePlacementAgain, ComposeUiNode.SetResolvedCompositionLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != dataCacheAgain) {
                GroupHelpers.updateCompositeKeyHash(dataCacheAgain, composerImpl, dataCacheAgain, dataCacheBlock)
            }
            GroupHelpers.startMaterialized(0, composableFunction3Again, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-483455358)
            val rasterDrawMeasureResult2 = columnMeasurePolicy(arrangement, rasterAligner, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val dataCache2 = composerImpl.compoundKeyHash
            val cacheFilePlacement2 = composerImpl.currentCompositionLocalMap
            val composableFunction3Again2 = modifierMaterializerOf(weightedModifier)
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, rasterDrawMeasureResult2, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composerImpl, cacheFilePlacement2, ComposeUiNode.SetResolvedCompositionLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != dataCache2) {
                GroupHelpers.updateCompositeKeyHash(dataCache2, composerImpl, dataCache2, dataCacheBlock)
            }
            GroupHelpers.startMaterialized(0, composableFunction3Again2, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // The block group is keyed by the current collapse flag, so flipping the flag gives
            // the blocks a new group identity.
            composerImpl.startMovableGroup(-2066604845, paramMutableState.value)
            for (block in list) {
                ItemContent(block, composerImpl, 8)
            }

            GroupHelpers.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)

            composerImpl.startReplaceableGroup(-279054388)
            val boolValue = paramMutableState.value
            // The fade strip is drawn only while collapsed and not fully collapsed; with zero
            // height there is nothing to fade.
            if (boolValue && !isLowDetail) {
                val fillModifier = Modifier.fillMaxWidth(1.0f)
                val heightAdjustedModifier = fillModifier.height(24.dp)

                // Fades the cut-off content into the background colour
                val colorsLocal = LocalColors
                val transparentColor = (composerImpl.consume(colorsLocal) as Colors).background.copy(alpha = 0.0f)
                val halfColor = (composerImpl.consume(colorsLocal) as Colors).background.copy(alpha = 0.5f)
                val fullColor = (composerImpl.consume(colorsLocal) as Colors).background
                val gradientColors = listOf(transparentColor, halfColor, fullColor)
                val start = Offset(0.0f, 0.0f)
                // An infinite end y stretches the gradient over the strip's full 24 dp height,
                // from transparent at the top to the opaque background at the bottom.
                val end = Offset(0.0f, Float.POSITIVE_INFINITY)
                val gradientBorder = LinearGradient(gradientColors, null, start, end, TileMode.Clamp)
                val brushedModifier = heightAdjustedModifier.background(gradientBorder)
                Box(brushedModifier, composerImpl, 0)
            }
            GroupHelpers.endGroups(composerImpl, false, false, true, false)
            composerImpl.end(false)

            // Either the toggle or a spacer of content padding height closes the column, each in
            // its own replaceable group, so switching between them replaces the node.
            if (shouldShowToggle) {
                composerImpl.startReplaceableGroup(-279053667)
                ShowMoreButton(paramMutableState, composerImpl, 6)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceableGroup(-279053603)
                val spacerSpec = Modifier.height(ThemeDimens.contentPadding)
                Spacer(spacerSpec, composerImpl, 0)
                composerImpl.end(false)
            }
            GroupHelpers.endGroups(composerImpl, false, true, false, false)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val v = composerImpl.endRestartGroup()
        if (v != null) {
            // The restart lambda calls this function again with the same info and i or 1, which
            // makes the body run, as traced above.
            v.updateScope { p1, _ -> RenderContent(info, p1, i or 1) }
        }
    }

    /**
     * Helper method to build a component with dependencies.
     */
    fun buildComponent(event: String, context: VersionExtractor): Component<*> {
        // Builds a Firebase component providing VersionInfo whose factory receives event, 0 and
        // the VersionExtractor, and which declares Context as a required dependency.
        val builder = Component.builder(VersionInfo::class.java)
        builder.type = 1
        builder.add(Dependency.required(Context::class.java))
        builder.factory = VersionInfoFactory(event, 0, context)
        return builder.build()
    }

    /**
     * Composable to render an image item.
     */
    fun ImageItem(image: ArticleImage, modifier: Modifier, composer: Composer?, i: Int, i2: Int) {
        // Shows an ArticleImage as a 48 dp square, cropped to fill. Bits in i2 mark parameters the
        // caller left at their defaults.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(363465330)
        var i3 = i
        // Bit 1 of i2 marks the image as static (6); otherwise, when the i bits masked by 14 are
        // clear, the composer is asked whether the image changed.
        if ((i2 and 1) != 0) {
            i3 = i3 or 6
        } else if ((i and 14) == 0) {
            i3 = i3 or if (composerImpl.changed(image)) 4 else 2
        }
        var modifier2 = modifier
        // Bit 2 of i2 marks the modifier as defaulted; in that case it is replaced by a plain
        // Modifier before drawing.
        if ((i2 and 2) != 0) {
            i3 = i3 or 48
        } else if ((i and 112) == 0) {
            i3 = i3 or if (composerImpl.changed(modifier)) 32 else 16
        }

        // With both parameters known unchanged the combined value is 2 | 16 = 18, and only then,
        // while skipping, is the body skipped.
        if ((i3 and 91) != 18 || !composerImpl.skipping) {
            if ((i2 and 2) != 0) {
                modifier2 = Modifier
            }
            val painter = ImagePainters.rememberPainter(image.url, composerImpl, 0, 30)
            val bodySmall = ContentScale.Crop
            val descriptor = image.description
            val f = 48.dp
            // The 48 dp width and height are appended after the caller's modifier.
            val finalModWithSize = modifier2.width(f).height(f)

            Image(
                painter,
                descriptor,
                finalModWithSize,
                null,
                bodySmall,
                0.0f,
                null,
                composerImpl,
                24576,
                104
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val v = composerImpl.endRestartGroup()
        if (v != null) {
            v.updateScope { p1, _ -> ImageItem(image, modifier2, p1, i or 1, i2) }
        }
    }

    /**
     * Finds the ActionMenuItemView with the given item id inside a Toolbar.
     */
    fun findMenuItemView(toolbar: Toolbar, i: Int): ActionMenuItemView? {
        // Uses only the first ActionMenuView among the toolbar's direct children, then searches
        // that view's direct children for an ActionMenuItemView whose menu item id equals i.
        var actionMenuView: ViewGroup? = null
        var i2 = 0
        while (true) {
            if (i2 < toolbar.childCount) {
                val childAt = toolbar.getChildAt(i2)
                if (childAt is ActionMenuView) {
                    actionMenuView = childAt
                    break
                }
                i2++
            } else {
                break
            }
        }
        // Returns null when the toolbar has no ActionMenuView or no child carries the id.
        if (actionMenuView != null) {
            for (i3 in 0 until actionMenuView.childCount) {
                val childAt2 = actionMenuView.getChildAt(i3)
                if (childAt2 is ActionMenuItemView && childAt2.itemData.itemId == i) {
                    return childAt2
                }
            }
        }
        return null
    }

    /**
     * Reusable item-content renderer. Picks the right per-block component.
     */
    fun ItemContent(item: ArticleBlock, composer: Composer?, i: Int) {
        // Dispatches one article block to its renderer inside the same restart-group pattern as
        // RenderContent.
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1673558535)
        val above = if ((i and 14) == 0) {
            i or if (composerImpl.changed(item)) 4 else 2
        } else {
            i
        }
        when {
            (above and 11) != 2 || !composerImpl.skipping -> {
                // Each type has its own group key, so a block that changes type replaces its
                // content instead of updating it in place.
                when (item) {
                    is CaptionContent -> {
                        composerImpl.startReplaceableGroup(-1997904445)
                        // Blank captions and headers, and empty tables and bullet lists, render
                        // nothing but still open and close their group, which keeps the group
                        // structure stable.
                        if (!item.text.isBlank()) {
                            Caption(item, composerImpl, 0)
                        }
                        composerImpl.end(false)
                    }
                    is HeaderContent -> {
                        composerImpl.startReplaceableGroup(-1997904301)
                        if (!item.text.isBlank()) {
                            HeaderBlock(item, composerImpl, 0)
                        }
                        composerImpl.end(false)
                    }
                    is TableContent -> {
                        composerImpl.startReplaceableGroup(-1997904165)
                        if (!item.rows.isEmpty()) {
                            Table(item, composerImpl, 8)
                        }
                        composerImpl.end(false)
                    }
                    is BulletListContent -> {
                        composerImpl.startReplaceableGroup(-1997904029)
                        if (!item.items.isEmpty()) {
                            BulletList(item.items, composerImpl, 8)
                        }
                        composerImpl.end(false)
                    }
                    is ImageCaptionContent -> {
                        composerImpl.startReplaceableGroup(-1997903882)
                        ImageCaption(item, composerImpl, 0)
                        composerImpl.end(false)
                    }
                    is SectionContent -> {
                        composerImpl.startReplaceableGroup(-1997903787)
                        Section(item, composerImpl, 8)
                        composerImpl.end(false)
                    }
                    else -> {
                        // Unknown block types get an empty group and no UI.
                        composerImpl.startReplaceableGroup(-1997903720)
                        composerImpl.end(false)
                    }
                }
            }
            else -> composerImpl.skipToGroupEnd()
        }
        val v = composerImpl.endRestartGroup()
        if (v != null) {
            v.updateScope { p1, _ -> ItemContent(item, p1, i or 1) }
        }
    }

/**
 * Collects the toolbar's direct TextView children whose text equals sequence; nested views are not
 * searched, and an empty list is returned when none match.
 */
fun findToolbarTextViews(toolbar: Toolbar, sequence: CharSequence?): ArrayList<TextView> {
    val result = ArrayList<TextView>()

    for (i in 0 until toolbar.childCount) {
        val view = toolbar.getChildAt(i)
        // TextUtils.equals compares characters, so a styled title matches a plain String with the
        // same text, and a null sequence matches only null text.
        if (view is TextView && TextUtils.equals(view.text, sequence)) {
            result.add(view)
        }
    }

    return result
}

@Composable
fun Subtitle(subtitle: String, modifier: Modifier = Modifier, expanded: Boolean) {
    // Collapsed subtitles are limited to two lines
    HtmlText(
        subtitle,
        modifier,
        maxLines = if (expanded) Int.MAX_VALUE else 2,
        textStyle = "subtitle2"
    )
}

/**
 * Label and arrow toggle for RenderContent's collapse flag; clicking flips the shared state and
 * animates the arrow by 180 degrees.
 */
@Composable
fun ShowMoreButton(expandedState: MutableState<Boolean>) {
    val scope = rememberCoroutineScope()
    // The start angle is fixed at first composition: 0 if the flag starts true, 180 if false.
    val initialRotation = remember { if (expandedState.value) 0.0f else 180.0f }
    val rotation = remember { Animatable(initialRotation) }
    // The label is chosen from the flag on each composition, so it switches as soon as a click
    // flips the state.
    val label = stringResource(
        if (expandedState.value) R.string.ArticleInformation_ShowMoreButton
        else R.string.ArticleInformation_ShowLessButton
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The next angle depends on the current angle, not on the flag. Starting at 0, the
                // first click animates to 180 and the second back to 0; a click mid-animation
                // finds an angle other than the start and returns to it.
                expandedState.value = !expandedState.value
                scope.launch {
                    rotation.animateTo(
                        if (rotation.value == initialRotation) initialRotation + 180.0f else initialRotation
                    )
                }
            }
            .padding(top = 24.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(label, color = appColors().textSecondary)
        Image(
            painter = painterResource(R.drawable.show_more_button_icon),
            contentDescription = null,
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .padding(start = iconSpacing)
                .rotate(rotation.value),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(appColors().textSecondary)
        )
    }
}

/**
 * Returns a typeface adjusted by the system font weight setting, or null when no adjustment
 * applies, so callers must keep the original on null.
 */
fun createWeightAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT >= 31
        && configuration.fontWeightAdjustment != Integer.MAX_VALUE
        && configuration.fontWeightAdjustment != 0
        && typeface != null
    ) {
        // Requires API 31 or higher, a defined adjustment (Integer.MAX_VALUE marks it undefined),
        // a non-zero adjustment and a typeface. Example: weight 400 + 300 gives 700; 900 + 300
        // clamps to 1000.
        return Typeface.create(
            typeface,
            MathUtils.clamp(configuration.fontWeightAdjustment + typeface.weight, 1, 1000),
            typeface.isItalic
        )
    }

    return null
}

/**
 * Derives the card height from the layout and renders the card inside AppTheme with the
 * composition's Context.
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    contentCard: ContentCardModel,
    cardWidth: Float,
    enabled: Boolean,
    cardLayout: CardLayout
) {
    val context = LocalContext.current
    // Card height follows the aspect ratio of the layout
    val cardHeight = when (cardLayout.ordinal) {
        // By ordinal: 0 and 3 give a square card, 1 is taller than wide (300 → 400), and 2 is
        // wider than tall (300 → 225). An ordinal of 4 or more throws
        // NoWhenBranchMatchedException, so reordering or extending CardLayout changes the sizes.
        0 -> cardWidth
        1 -> 4 * cardWidth / 3
        2 -> 3 * cardWidth / 4
        3 -> cardWidth
        else -> throw NoWhenBranchMatchedException()
    }
    AppTheme {
        ContentCardContent(modifier, contentCard, context, cardWidth, cardHeight, enabled)
    }
}

/**
 * Runs checkCompatibleTheme, then checkTextAppearance, before reading the attributes; a failing
 * check throws before any array is handed back. The returned TypedArray belongs to the caller, who
 * must recycle it.
 */
fun obtainStyledAttributes(
    context: Context,
    attrs: AttributeSet?,
    styleableRes: IntArray,
    defStyleAttr: Int,
    defStyleRes: Int,
    vararg textAppearanceResId: Int
): TypedArray {
    checkCompatibleTheme(context, attrs, defStyleAttr, defStyleRes)

    checkTextAppearance(context, attrs, styleableRes, defStyleAttr, defStyleRes, *textAppearanceResId)
    return context.obtainStyledAttributes(attrs, styleableRes, defStyleAttr, defStyleRes)
}

@Composable
fun ContentCardList(modifier: Modifier = Modifier, contentCardList: ContentCardListModel) {
    AppTheme {
        ContentCardListContent(modifier, contentCardList)
    }
}

/**
 * Same checks in the same order as obtainStyledAttributes, but returns the result of constructing
 * e_2 with the context and the typed array.
 */
fun obtainThemedStyledAttributes(
    context: Context,
    attrs: AttributeSet?,
    styleableRes: IntArray,
    defStyleAttr: Int,
    defStyleRes: Int,
    vararg textAppearanceResId: Int
): e_2 {
    checkCompatibleTheme(context, attrs, defStyleAttr, defStyleRes)

    checkTextAppearance(context, attrs, styleableRes, defStyleAttr, defStyleRes, *textAppearanceResId)
    return e_2(context, context.obtainStyledAttributes(attrs, styleableRes, defStyleAttr, defStyleRes))
}

@Composable
fun ContentItem(item: ContentItemModel, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    AppTheme {
        ContentItemContent(modifier, item, context)
    }
}

/**
 * Opens a link through a dedicated intent if createLinkIntent supplies one; otherwise it opens
 * https links in a custom tab on request and anything else with a plain VIEW intent.
 */
fun Context.openLink(
    link: String,
    openInCustomTab: Boolean,
    packageName: String? = null,
    showDefaultAppChooserForNonDefaultLinks: Boolean = false
) {
    val uri = Uri.parse(link)
    // When this returns an intent, the branches below are skipped even if openInCustomTab is true.
    val intent = createLinkIntent(this, uri, showDefaultAppChooserForNonDefaultLinks)

    if (intent != null) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            c_2.a.i(e)
        }
        return
    }

    // The scheme comparison is case-sensitive and https only: an http link with openInCustomTab
    // true still goes to the VIEW intent. ActivityNotFoundException is caught in both intent paths
    // and passed to c_2.a.i.
    if (uri.scheme == "https" && openInCustomTab) {
        openInCustomTab(this, link, packageName)
    } else {
        try {
            startActivity(Intent("android.intent.action.VIEW", uri))
        } catch (e: ActivityNotFoundException) {
            c_2.a.i(e)
        }
    }
}

@Composable
fun Content(content: ContentModel, modifier: Modifier = Modifier) {
    AppTheme {
        ContentBody(content, modifier)
    }
}

/**
 * Index of the only entry in PRIMARY_VARIANT_ATTRS.
 */
const val PRIMARY_VARIANT_ATTR_INDEX = 0

/** Theme attribute set holding the primary variant color. */
@JvmField
val PRIMARY_VARIANT_ATTRS = intArrayOf(R.attr.colorPrimaryVariant)

/**
 * Article tile: the article image centered in the box, label rows along the
 * top and bottom edges, and an availability overlay when the article is unavailable.
 */
@Composable
fun Article(article: Article, modifier: Modifier) {
    Box(modifier = modifier) {

        val image = article.image

        // The image is capped at 145 dp in both directions and kept square by aspectRatio after
        // the padding, so the padding sits inside the cap.
        Image(
            painter = rememberImagePainter(image?.url),
            contentDescription = image?.contentDescription,
            modifier = Modifier
                .heightIn(0.dp, 145.dp)
                .widthIn(0.dp, 145.dp)
                .background(LocalDimens.current.surface)
                .padding(Spacing.small)
                .aspectRatio(1f)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )

        // Portrait labels line the top-left corner and landscape labels the bottom-left, each
        // followed by a 2 dp gap; null badges or label lists leave the row empty.
        Row(modifier = Modifier.align(Alignment.TopStart)) {
            article.badges?.portraitLabels?.forEach {
                ImageItem(it, Modifier.padding(end = 2.dp))
            }
        }

        Row(modifier = Modifier.align(Alignment.BottomStart)) {
            article.badges?.landscapeLabels?.forEach {
                ImageItem(it, Modifier.padding(end = 2.dp))
            }
        }

        // Only UNAVAILABLE shows the compact overlay; any other availability type, or null info,
        // shows nothing. As the last child, it draws above the image.
        article.availabilityInfo?.let {
            if (it.type == AvailabilityType.UNAVAILABLE) {
                AvailabilityInfoItem(
                    Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = Spacing.small),
                    it,
                    compact = true
                )
            }
        }
    }
}

/**
 * Card with a single row of 48 dp images in list order; the row does not scroll, so it shows only
 * as many images as fit its width.
 */
@Composable
fun Section(section: InfoBodyImageHorizontalList) {
    InfoCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.large)
            .padding(horizontal = Spacing.large),
        elevation = Spacing.tiny,
        cornerRadius = Spacing.tiny
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            section.images.forEach { image ->
                Image(
                    painter = rememberImagePainter(image.url),
                    contentDescription = image.contentDescription,
                    modifier = Modifier.size(48.dp)
                )
            }
        }
    }
}

/**
 * A 48 dp image followed by an optional title inset by the large spacing; with a null title only
 * the image shows.
 */
@Composable
fun ImageCaption(caption: InfoBodyImageText) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.large)
            .padding(horizontal = Spacing.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberImagePainter(caption.image.url),
            contentDescription = caption.image.contentDescription,
            modifier = Modifier.size(48.dp),
            contentScale = ContentScale.Fit
        )

        caption.title?.let {
            UiBodyText(
                text = it,
                modifier = Modifier.padding(start = Spacing.large),
                color = LocalDimens.current.onSurface
            )
        }
    }
}

/**
 * A 12 dp spacer, then one paragraph per item, each prefixed with a bullet and two spaces and
 * indented by the extra-large spacing; an empty list leaves just the spacer.
 */
@Composable
fun BulletList(items: List<String>) {
    Spacer(modifier = Modifier.height(12.dp))
    items.forEach { item ->
        ParagraphText(text = "\u2022  " + item, modifier = Modifier.padding(start = Spacing.extraLarge))
    }
}

/**
 * Draws each row with the cell weights 2:1:1 and bold text for header rows; a 12 dp spacer comes
 * first.
 */
@Composable
fun Table(table: InfoBodyTable) {
    Spacer(modifier = Modifier.height(12.dp))
    table.rows.forEachIndexed { index, row ->
        // Alternating row backgrounds
        val backgroundColor = if (index % 2 == 0) {
            // Even indices use surface and odd indices surfaceVariant, so the first row, index 0,
            // always uses surface.
            LocalDimens.current.surface
        } else {
            LocalDimens.current.surfaceVariant
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(horizontal = Spacing.large, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            if (row.isHeader) {
                // A null left cell renders as empty text so the column keeps its width; null
                // middle or right cells are omitted, and the remaining weights share the row. With
                // only left and right, left takes two thirds.
                BodyTextBold(text = row.leftCell ?: "", modifier = Modifier.weight(2f), textAlign = TextAlign.Left)
                row.middleCell?.let {
                    BodyTextBold(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Left)
                }
                // The spacer before the right cell adds padding only, so its width adds a gap
                // between the right cell and whatever precedes it.
                row.rightCell?.let {
                    Spacer(modifier = Modifier.padding(horizontal = Spacing.small))
                    BodyTextBold(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Left)
                }
            } else {
                UiBodyText(text = row.leftCell ?: "", modifier = Modifier.weight(2f), textAlign = TextAlign.Left)
                row.middleCell?.let {
                    UiBodyText(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Left)
                }
                row.rightCell?.let {
                    Spacer(modifier = Modifier.padding(horizontal = Spacing.small))
                    UiBodyText(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Left)
                }
            }
        }
    }
}
