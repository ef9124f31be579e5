package app.widgets

// Written for the build: widgets of a content page named by app/article2/ListItemRenderer.kt and
// SectionItemRenderer.kt, which the tree does not hold. PlainText and ServiceTimeslotPicker stand for
// app.ui3's (in the kept-out app/ui3/ArticleContent.kt and ArticleContentKt.kt), which need what the
// build lacks; the renderers' imports point here until those come in.

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content2.AccountLoggedInWidget
import app.content2.HorizontalArticleList
import app.content2.LoyaltyCardLoggedIn
import app.content2.LoyaltyCardLoggedOut
import cz.penny.app.R
import digital.riag.appsolution.articledetail.presentation.openArticleDetail
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article
import info.body.Link
import logging.Logger
import util.createDeepLinkIntent

/**
 * Opens a widget's link: a deep link of the app's scheme as the app resolves it
 * (util.createDeepLinkIntent), any other address in the device's viewer. The tree's
 * UiHelpers.openLink, which the widgets would call, is not in the build.
 */
fun openWidgetLink(context: Context, link: Link) {
    val uri = Uri.parse(link.url)
    try {
        context.startActivity(context.createDeepLinkIntent(uri, false) ?: Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
        Logger.debug("no app opens ${link.url}")
    }
}

@Composable
fun PlainText(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier = modifier, style = MaterialTheme.typography.bodyMedium)
}

/** A list title; with a link, the title opens it on tap. */
@Composable
fun TextWithLink(title: String, link: Link?) {
    val context = LocalContext.current
    Text(title, style = MaterialTheme.typography.titleMedium,
        modifier = (if (link != null) Modifier.clickable { openWidgetLink(context, link) } else Modifier)
            .padding(horizontal = 16.dp, vertical = 8.dp))
}

/** The logged-in account: name over mail. */
@Composable
fun AccountLoggedInView(model: AccountLoggedInWidget) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(model.name, style = MaterialTheme.typography.titleMedium)
        Text(model.mail, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The logged-in loyalty card: its card and member numbers. */
@Composable
fun LoyaltyCardLoggedInView(model: LoyaltyCardLoggedIn) {
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(model.cardNumber, style = MaterialTheme.typography.titleMedium)
        Text(model.memberNumber, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The logged-out loyalty card: its link (to log in) opens on tap. */
@Composable
fun LoyaltyCardLoggedOutView(model: LoyaltyCardLoggedOut) {
    val link = model.link
    if (link != null) TextWithLink(link.title ?: link.url, link)
}

/**
 * A horizontal article list: each article by name (a tap opens its detail) with its shopping-list
 * quantity stepper; a step hands the article and its direction to onUpdateShoppingListQuantity.
 */
@Composable
fun HorizontalArticleListView(
    model: HorizontalArticleList,
    onUpdateShoppingListQuantity: (Article, QuantityUpdate) -> Unit,
    onUpdateCartQuantity: (String, Int) -> Unit,
    onShowSnackbar: (String) -> Unit,
    onFavoriteButtonClicked: (String, Boolean) -> Unit,
) {
    LazyRow {
        items(model.articles.filterIsInstance<Article>()) { article ->
            Column(Modifier.padding(12.dp)) {
                val context = LocalContext.current
                Text(article.name, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.clickable { openArticleDetail(context, article) })
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TextButton(onClick = { onUpdateShoppingListQuantity(article, QuantityUpdate.Decrease) }, enabled = article.shoppingListQuantity > 0) { Text("−") }
                    Text(article.shoppingListQuantity.toString())
                    TextButton(onClick = { onUpdateShoppingListQuantity(article, QuantityUpdate.Increase) }) { Text("+") }
                }
            }
        }
    }
}

/** The service banner's two choices: the service and the timeslot. */
@Composable
fun ServiceTimeslotPicker(onServiceSelected: () -> Unit, onTimeslotSelected: () -> Unit) {
    Row {
        TextButton(onClick = onServiceSelected) { Text(stringResource(R.string.content_service_banner_service)) }
        TextButton(onClick = onTimeslotSelected) { Text(stringResource(R.string.content_service_banner_timeslot)) }
    }
}
