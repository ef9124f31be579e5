package digital.riag.appsolution.contentpage.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content2.ArticleItemWidget
import app.content2.ContentItem
import app.content2.ContentPageText
import app.content2.Divider
import app.content2.Headline
import app.content2.HorizontalArticleList
import app.content2.ImageSliderWidget
import app.content2.ListTitleWidget
import app.content2.MenuItemDefault
import app.content2.MenuItemDestructive
import app.content2.PrimaryButton
import app.content2.SecondaryButton
import app.content2.VoucherList
import app.article2.VoucherIntentPutter
import digital.riag.appsolution.articledetail.presentation.openArticleDetail
import info.body.Article
import info.body.ImageSliderImageModel
import info.body.Voucher
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CoroutineScope

/**
 * The loaded content page: its widgets top to bottom in a list that pulls to refresh. Widgets
 * whose own rendering is not part of the build are left out of the list.
 */
@Composable
fun ContentPageSuccessScreen(
    contentPageItems: List<ContentItem>,
    refreshing: Boolean,
    category: Boolean,
    shoppingCartEnabled: Boolean,
    hideMenu: Boolean,
    listState: LazyListState?,
    scope: CoroutineScope?,
    onLogout: () -> Unit,
    updateShoppingListQuantity: (String, Int) -> Unit,
    updateCartQuantity: (String, Int) -> Unit,
    voucherUpdate: (String, Boolean) -> Unit,
    showSnackBar: (String) -> Unit,
    onServiceBannerServiceClicked: () -> Unit,
    onServiceBannerTimeslotClicked: () -> Unit,
    resetCodeVoucherState: () -> Unit,
    onAddCodeVoucherClicked: (String) -> Unit,
    onPullRefresh: () -> Unit,
    onFavoriteClicked: (String, Boolean) -> Unit,
) {
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = onPullRefresh, modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = listState ?: rememberLazyListState(), modifier = Modifier.fillMaxSize()) {
            items(contentPageItems) { item -> ContentPageWidget(item, onLogout, hideMenu) }
        }
    }
}

@Composable
private fun ContentPageWidget(item: ContentItem, onLogout: () -> Unit, hideMenu: Boolean) {
    val padding = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    when (item) {
        is Headline -> Text(item.headline, modifier = padding, style = MaterialTheme.typography.titleLarge)
        is ContentPageText -> Text(item.text, modifier = padding, style = MaterialTheme.typography.bodyMedium)
        is ListTitleWidget -> Text(item.title, modifier = padding, style = MaterialTheme.typography.titleMedium)
        is PrimaryButton -> Text(item.text, modifier = padding, style = MaterialTheme.typography.labelLarge)
        is SecondaryButton -> Text(item.text, modifier = padding, style = MaterialTheme.typography.labelLarge)
        is MenuItemDefault -> MenuRow(item.text, item.detail)
        // The destructive row is the account's log-out entry.
        is MenuItemDestructive -> MenuRow(item.text, item.detail, Modifier.clickable(onClick = onLogout))
        is ArticleItemWidget -> ArticleName(item.article)
        is HorizontalArticleList -> LazyRow {
            items(item.articles.filterIsInstance<Article>()) { ArticleName(it) }
        }
        is VoucherList -> LazyRow {
            val vouchers = item.vouchers.filterIsInstance<Voucher>()
            itemsIndexed(vouchers) { index, voucher -> VoucherTitle(voucher, index, vouchers, hideMenu) }
        }
        is ImageSliderWidget -> LazyRow {
            items(item.images.filterIsInstance<ImageSliderImageModel>()) { SliderImage(it) }
        }
        is Divider -> HorizontalDivider(modifier = padding)
        is app.content2.Spacer -> Spacer(Modifier.height(item.height.dp))
        else -> Unit
    }
}

@Composable
private fun MenuRow(text: String, detail: String?, modifier: Modifier = Modifier) {
    Column(modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(text, style = MaterialTheme.typography.bodyLarge)
        if (detail != null) Text(detail, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun ArticleName(article: Article) {
    val context = LocalContext.current
    Text(article.name, modifier = Modifier.clickable { openArticleDetail(context, article) }.padding(12.dp), style = MaterialTheme.typography.bodyMedium)
}

/** A voucher of a voucher list: its title, which opens the voucher detail on the list at this voucher. */
@Composable
private fun VoucherTitle(voucher: Voucher, index: Int, vouchers: List<Voucher>, hideMenu: Boolean) {
    val context = LocalContext.current
    Text(voucher.title, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.clickable {
        val intent = Intent("android.intent.action.VIEW")
            .setClassName(context.packageName, "digital.riag.appsolution.voucherdetail.presentation.VoucherDetailActivity")
        VoucherIntentPutter(index, vouchers, hideMenu).invoke(intent)
        context.startActivity(intent)
    }.padding(12.dp))
}

/**
 * An image of an image slider, shown by its description. An image without a link opens full screen;
 * one with a link is left as it is here.
 */
@Composable
private fun SliderImage(sliderImage: ImageSliderImageModel) {
    val context = LocalContext.current
    val image = sliderImage.image
    val modifier = if (sliderImage.link != null) Modifier else Modifier.clickable {
        val intent = Intent("android.intent.action.VIEW")
            .setClassName(context.packageName, "digital.riag.appsolution.common.view.FullscreenImageViewerActivity")
            .putExtra("EXTRA_IMAGE_URL", image.url)
        context.startActivity(intent)
    }
    Text(image.contentDescription ?: image.url, style = MaterialTheme.typography.bodyMedium, modifier = modifier.padding(12.dp))
}
