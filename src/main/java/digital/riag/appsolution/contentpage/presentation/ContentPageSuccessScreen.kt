package digital.riag.appsolution.contentpage.presentation

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.article2.SectionItemParams
import app.article2.VoucherIntentPutter
import app.article2.renderListItem
import app.article2.renderSectionItem
import app.content2.ArticleItemWidget
import app.content2.CodeVoucherInput
import app.content2.ContentCardList
import app.content2.ContentItem
import app.content2.HorizontalArticleList
import app.content2.MenuItemDestructive
import app.content2.ServiceBanner
import app.content2.VoucherList
import digital.riag.appsolution.articledetail.presentation.openArticleDetail
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import digital.riag.appsolution.models.response.ScrollOrientation
import info.body.Article
import info.body.Voucher
import kotlinx.coroutines.CoroutineScope

/**
 * The loaded content page: its widgets top to bottom in a list that pulls to refresh, each added by
 * the tree's renderers as the success screen's list content picks them (app/animation/StateLambda.kt,
 * kind 9): horizontal card lists and the plain widgets through renderListItem, the other card lists,
 * article lists, the destructive (log-out) menu row, the code-voucher input and the service banner
 * through renderSectionItem. Articles and voucher lists, whose row renderer (app/article2/ItemRowContent.kt)
 * is not in the build, are drawn here. A type none of them names adds nothing.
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
    updateShoppingListQuantity: (Article, QuantityUpdate) -> Unit,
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
    val params = SectionItemParams(
        isCategory = category,
        onUpdateShoppingListQuantity = updateShoppingListQuantity,
        onUpdateCartQuantity = updateCartQuantity,
        onShowSnackbar = showSnackBar,
        onFavoriteButtonClicked = onFavoriteClicked,
        // The only menu row that reaches the section renderer is the destructive one: log out.
        onMenuItemClicked = { onLogout() },
        onServiceBannerServiceClicked = onServiceBannerServiceClicked,
        onServiceBannerTimeslotClicked = onServiceBannerTimeslotClicked,
        resetCodeVoucherState = resetCodeVoucherState,
        onAddCodeVoucherClicked = onAddCodeVoucherClicked,
    )
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = onPullRefresh, modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = listState ?: rememberLazyListState(), modifier = Modifier.fillMaxSize()) {
            for (item in contentPageItems) {
                when {
                    item is ContentCardList && item.scrollOrientation == ScrollOrientation.HORIZONTAL -> renderListItem(item)
                    item is ContentCardList || item is HorizontalArticleList || item is MenuItemDestructive ||
                        item is CodeVoucherInput || item is ServiceBanner -> renderSectionItem(item, params)
                    item is ArticleItemWidget -> item { ArticleName(item.article) }
                    item is VoucherList -> item {
                        LazyRow {
                            val vouchers = item.vouchers.filterIsInstance<Voucher>()
                            itemsIndexed(vouchers) { index, voucher -> VoucherTitle(voucher, index, vouchers, hideMenu) }
                        }
                    }
                    else -> renderListItem(item)
                }
            }
        }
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
