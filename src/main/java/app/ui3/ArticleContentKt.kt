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

const val DEFAULT_FLAGS = 0

@JvmField
val colorPrimaryAttrs = intArrayOf(R.attr.colorPrimary)

@JvmField
val colorPrimaryVariantAttr = intArrayOf(R.attr.colorPrimaryVariant)

@JvmField
val FALLBACK_SPEC: SortComparator = SortComparator(11)

@Composable
fun HeaderBlock(item: InfoBodyText2) {
    // The text colour follows the position of the style in its enum.
    val color = when (item.style.ordinal) {
        // Reordering the style enum changes the colours. Only ordinal 1 gets the accent, and
        // ordinal 0 and every later style share onSurface.
        0 -> MaterialTheme.colors.onSurface
        1 -> AppTheme.colors.accent
        else -> MaterialTheme.colors.onSurface
    }
    StyledText(
        item.text,
        Modifier
            .padding(horizontal = Dimens.contentPadding)
            .padding(top = Dimens.topPadding),
        16f,
        color,
    )
}

@Composable
fun Caption(item: InfoBodyTitle2) {
    TitleText(
        item.text,
        Modifier
            .padding(horizontal = Dimens.contentPadding)
            .padding(top = 20.dp),
    )
}

@Composable
fun ThemedContainer(content: AccountWidgetState, locale: Locale = Locale.getDefault()) {
    val context: Context = LocalContext.current
    val shape = RoundedCornerShape(dimensionResource(R.dimen.rounded_corner_loyalty_card_radius))
    AppTheme.ProvideTheme {
        AccountWidget(shape, content, context, locale)
    }
}

@Composable
fun VoucherCard(
    voucherItem: Voucher,
    onRetry: () -> Unit = {},
    onPress: (Boolean, String) -> Unit = { _, _ -> },
    enabled: Boolean = true,
    type: UiText? = null,
) {
    AppTheme.ProvideTheme {
        VoucherCardContent(onRetry, voucherItem, type, enabled, onPress)
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = AppTheme.colors.primary,
    )
}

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
        Button(
            onClick = { onRetry() },
        ) {
            Text("Retry")
        }
    }
}

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        LoadingIndicator(Modifier.padding(Dimens.contentPadding))
    }
}

@Composable
fun ProgressRow(
    current: UiText,
    total: UiText,
    enabled: Boolean,
    icon: IconSource?,
) {
    // The same spacing pads the pill's sides and separates the total from the icon.
    val spacing = 8.dp
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface, RoundedCornerShape(50))
            .padding(horizontal = spacing)
            .height(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When enabled, only the total and the optional icon show. When disabled, the current
            // value gets a trailing slash and a 5dp gap before the total, so 3 and 10 render as "3
            // / 10".
            if (enabled) {
                BodyText(resolveText(total))
                if (icon != null) {
                    Spacer(Modifier.width(spacing))
                    RemoteImage(icon, colorFilter = ColorFilter.tint(AppTheme.colors.icon))
                }
            } else {
                TitleText(resolveText(current) + " /")
                Spacer(Modifier.width(5.dp))
                BodyText(resolveText(total))
            }
        }
    }
}

@Composable
fun SuggestionSection(
    feed: ArticleSearch?,
    onSuggestionClicked: (String) -> Unit,
) {
    // The list state is remembered before the null check, so the scroll position survives while
    // the feed is briefly null and is reused when it returns.
    val listState = rememberLazyListState()
    if (feed != null) {
        Column(
            modifier = Modifier.background(MaterialTheme.colors.surface),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LabelText(
                feed.title.uppercase(Locale.ROOT),
                Modifier.padding(vertical = Dimens.contentPadding),
                AppTheme.colors.accent,
            )
            LazyColumn(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each row passes its own string to the callback. An empty suggestion list leaves
                // only the title visible.
                items(feed.suggestions) { suggestion ->
                    Text(suggestion, Modifier.clickable { onSuggestionClicked(suggestion) })
                }
            }
        }
    }
}

@Composable
fun ServiceTimeslotPicker(
    onServiceClicked: () -> Unit,
    onTimeslotClicked: () -> Unit,
) {
    AppTheme.ProvideTheme {
        WidgetContent(addRouteHeader = onServiceClicked, onTimeslotClicked = onTimeslotClicked)
    }
}
