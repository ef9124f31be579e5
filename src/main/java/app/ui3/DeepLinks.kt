/*
 * Turns a deep-link Uri into an Intent for one of this app's screens, or returns null. A null Uri,
 * a scheme that does not match the deeplink_scheme string (compared ignoring case), an unknown
 * host, or a missing required path or parameter all give null. Otherwise the host picks the
 * screen, and the path segment or query parameters become extras through the IntentExtras helpers.
 * Some screens are reached by route through AppHelpers.createViewIntent, others by a fixed
 * activity class name in this package.
 */
@file:JvmName("ArticleContentKt")
@file:JvmMultifileClass

package app.ui3

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.dsl.ArticlePageRoute
import app.dsl.ArticleSearchRoute
import app.dsl.ContentPageRoute
import app.dsl.IntentExtras
import app.dsl.JoeLoginRoute
import app.dsl.MainRoute
import app.mapview.ContentIdExtra
import app.ui.AppHelpers
import cz.penny.app.R

/*
 * The deep-link resolver, in the ArticleContentKt file facade with the article screens it came with,
 * so that it builds on its own.
 */

fun resolveDeepLinkIntent(
    context: Context,
    deepLinkData: Uri?,
    contentViaIdEnabled: Boolean,
): Intent? = deepLinkData?.let { data ->
    if (!data.scheme.equals(context.getString(R.string.deeplink_scheme), ignoreCase = true)) return null
    // A null host becomes empty, so the blank check below catches it as well.
    val host = data.host.orEmpty()
    // A matching scheme with no host still opens the main screen, with the LOGIN_OR_DELIVERY
    // extras.
    if (host.isBlank()) return AppHelpers.createViewIntent(context, MainRoute.INSTANCE, IntentExtras.LOGIN_OR_DELIVERY)
    // Hosts match exactly and case-sensitively, unlike the scheme. The value of this when is the
    // function's result. The webview branch returns null when the url parameter is missing and
    // uses an empty title when that parameter is absent.
    when (host) {
        "tabpage" -> data.lastPathSegment?.let {
            // The last path segment becomes the page id, and a link with no path gives null.
            Intent(Intent.ACTION_VIEW).setClassName(
                context.packageName,
                "digital.riag.appsolution.tabpage.presentation.TabPageActivity"
            ).also(IntentExtras.pageId(it))
        }
        "main" -> data.lastPathSegment?.let {
            // The last segment is the tab: "/2" puts TAB_INDEX 2, while a non-numeric segment
            // still opens the main screen, only without TAB_INDEX.
            AppHelpers.createViewIntent(
                context, MainRoute.INSTANCE,
                notificationId(it)
            )
        }
        "articleCategory" -> data.getQueryParameter("codename")?.let {
            // The codename parameter wins. Slug is read only when codename is absent, and with
            // neither the result is null.
            AppHelpers.createViewIntent(context, ArticlePageRoute.INSTANCE, IntentExtras.categoryCodename(it))
        } ?: data.getQueryParameter("slug")?.let {
            AppHelpers.createViewIntent(context, ArticlePageRoute.INSTANCE, IntentExtras.categorySlug(it))
        }
        "articleCategories" -> data.lastPathSegment?.let {
            // With a path segment, this opens that category's article page; without one, it opens
            // the content page of article categories.
            AppHelpers.createViewIntent(context, ArticlePageRoute.INSTANCE, IntentExtras.categoryId(it))
        } ?: AppHelpers.createViewIntent(context, ContentPageRoute.INSTANCE, IntentExtras.ARTICLE_CATEGORIES)
        "search" -> if (data.lastPathSegment == "search") {
            // A last segment of exactly "search" opens the search without a query. Any other
            // segment, or no path at all, hands the whole Uri to searchQuery.
            AppHelpers.createViewIntent(
                context,
                ArticleSearchRoute.INSTANCE,
                IntentExtras.LOGIN_OR_DELIVERY
            )
        } else {
            AppHelpers.createViewIntent(
                context,
                ArticleSearchRoute.INSTANCE,
                IntentExtras.searchQuery(data)
            )
        }
        "content" -> data.lastPathSegment?.let {
            // The last segment is the content id, sent along with the contentViaIdEnabled flag.
            AppHelpers.createViewIntent(
                context, ContentPageRoute.INSTANCE,
                ContentIdExtra(it, contentViaIdEnabled)
            )
        }
        "storefinder" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.storefinder.ui.StoreFinderActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "login" -> AppHelpers.createViewIntent(context, JoeLoginRoute.INSTANCE, IntentExtras.LOGIN_MODE)
        "cart" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.shoppingcart.ui.ShoppingCartActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "billingaddress" -> {
            // Only an "add" segment opens the add-address screen marked as billing; any other
            // segment or no path gives null.
            when (data.lastPathSegment) {
                "add" -> Intent(Intent.ACTION_VIEW).setClassName(
                    context.packageName,
                    // AddAddressRoute's activity, named as the route names it.
                    "digital.riag.appsolution.addaddress.presentation.AddAddressActivity"
                ).also(IntentExtras.BILLING_ADDRESS)
                else -> null
            }
        }
        "deliveryaddress" -> {
            // This is the same add-address screen as the billing branch, marked here as a delivery
            // address.
            when (data.lastPathSegment) {
                "add" -> Intent(Intent.ACTION_VIEW).setClassName(
                    context.packageName,
                    // AddAddressRoute's activity, named as the route names it.
                    "digital.riag.appsolution.addaddress.presentation.AddAddressActivity"
                ).also(IntentExtras.DELIVERY_ADDRESS)
                else -> null
            }
        }
        "joeLinking" -> AppHelpers.createViewIntent(context, JoeLoginRoute.INSTANCE, IntentExtras.LINKING_MODE)
        "myProducts" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.articlepage.presentation.myproducts.MyProductsActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "shoppingList" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.shoppinglist.presentation.ShoppingListActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "orderHistory" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.orderhistory.presentation.OrderHistoryActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "plasticCardOrder" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.orderplasticcard.presentation.OrderPlasticCardActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        "webview" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.webview.WebViewActivity"
        ).also(
            IntentExtras.WebView(
                title = data.getQueryParameter("title").orEmpty(),
                url = data.getQueryParameter("url") ?: return null
            )
        )
        "nativeLogin" -> Intent(Intent.ACTION_VIEW).setClassName(
            context.packageName,
            "digital.riag.appsolution.loginint.presentation.LoginIntActivity"
        ).also(IntentExtras.LOGIN_OR_DELIVERY)
        else -> null
    }
}
