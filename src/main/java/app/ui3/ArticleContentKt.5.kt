package app.ui3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.math.MathUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import cz.penny.app.R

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
import app.theme.AppTheme
import app.theme.appColors
import app.theme.iconSpacing
import vh.AddressModel
import vh.Coordinates

@JvmField
val colorPrimaryVariantAttr = intArrayOf(R.attr.colorPrimaryVariant)

fun findToolbarTextViews(toolbar: Toolbar, sequence: CharSequence?): ArrayList<TextView> {
    val result = ArrayList<TextView>()

    // Only direct children are searched. Every matching TextView is returned, and the list is
    // empty when none match.
    for (i in 0 until toolbar.childCount) {
        val view = toolbar.getChildAt(i)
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

@Composable
fun ShowMoreButton(expandedState: MutableState<Boolean>) {
    val scope = rememberCoroutineScope()
    // A collapsed section starts with the icon turned 180 degrees.
    val initialRotation = if (expandedState.value) 0.0f else 180.0f
    val rotation = remember { Animatable(initialRotation) }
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
                expandedState.value = !expandedState.value
                scope.launch {
                    // Animates to whichever of initialRotation or initialRotation + 180 it is not
                    // at; a value caught mid-animation counts as not at initialRotation, so it
                    // heads back to initialRotation.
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

@Composable
fun OnLifecycleEvent(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit
) {
    // Keyed on the owner, so a new owner swaps the observer. The onEvent captured at start is kept
    // until then, and a newly added observer receives catch-up events up to the current state.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event -> onEvent(owner, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

fun createWeightAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    // Integer.MAX_VALUE marks the adjustment as undefined and 0 means no change; in those cases,
    // below API 31 or with no typeface, null is returned.
    if (Build.VERSION.SDK_INT >= 31
        && configuration.fontWeightAdjustment != Integer.MAX_VALUE
        && configuration.fontWeightAdjustment != 0
        && typeface != null
    ) {
        // Weight is clamped to Typeface's accepted range of 1 to 1000, so 700 + 400 gives 1000 and
        // 400 + 300 gives 700.
        return Typeface.create(
            typeface,
            MathUtils.clamp(configuration.fontWeightAdjustment + typeface.weight, 1, 1000),
            typeface.isItalic
        )
    }

    return null
}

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

fun obtainStyledAttributes(
    context: Context,
    attrs: AttributeSet?,
    styleableRes: IntArray,
    defStyleAttr: Int,
    defStyleRes: Int,
    vararg textAppearanceResId: Int
): TypedArray {
    // Both checks run before the attributes are read; the returned TypedArray must be recycled by
    // the caller.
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

fun Context.openLink(
    link: String,
    openInCustomTab: Boolean,
    packageName: String? = null,
    showDefaultAppChooserForNonDefaultLinks: Boolean = false
) {
    val uri = Uri.parse(link)
    val intent = createLinkIntent(this, uri, showDefaultAppChooserForNonDefaultLinks)

    // A link intent from createLinkIntent always wins, so the custom tab is never used when one is
    // returned.
    if (intent != null) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A missing handler is passed to c_2.a.i instead of crashing.
            c_2.a.i(e)
        }
        return
    }

    // Only https links go to a custom tab; every other scheme goes to a plain VIEW intent.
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
