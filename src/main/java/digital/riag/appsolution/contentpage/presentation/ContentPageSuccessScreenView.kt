/*
 * Lets classic Android layouts host the Compose ContentPageSuccessScreen inside the app theme. The
 * host sets data, flags and callbacks as properties on this view. Each is backed by Compose state,
 * so assigning one after the view is attached recomposes the screen with the new value. The list
 * state and coroutine scope go the other way: Content creates them and stores them on the view, so
 * outside code can use them only after the first composition.
 */
package digital.riag.appsolution.contentpage.presentation

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.content2.ContentItem
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article
import kotlinx.coroutines.CoroutineScope
import app.theme.AppTheme

class ContentPageSuccessScreenView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs) {
    var hideMenu: Boolean by mutableStateOf(false)
    var category: Boolean by mutableStateOf(false)
    /**
     * Every callback defaults to a no-op, so the screen draws but its actions do nothing until the
     * host assigns handlers.
     */
    var onLogout: (() -> Unit) by mutableStateOf({})
    var shoppingCartEnabled: Boolean by mutableStateOf(false)
    var updateShoppingListQuantity: ((Article, QuantityUpdate) -> Unit) by mutableStateOf({ _, _ -> })
    var updateCartQuantity: ((String, Int) -> Unit) by mutableStateOf({ _, _ -> })
    var voucherUpdate: ((String, Boolean) -> Unit) by mutableStateOf({ _, _ -> })
    var showSnackBar: ((String) -> Unit) by mutableStateOf({})
    var onServiceBannerServiceClicked: (() -> Unit) by mutableStateOf({})
    var onServiceBannerTimeslotClicked: (() -> Unit) by mutableStateOf({})
    var resetCodeVoucherState: (() -> Unit) by mutableStateOf({})
    var onAddCodeVoucherClicked: ((String) -> Unit) by mutableStateOf({})
    var onPullRefresh: (() -> Unit) by mutableStateOf({})
    var onFavoriteClicked: ((String, Boolean) -> Unit) by mutableStateOf({ _, _ -> })
    /**
     * These two are plain fields, not Compose state: they stay null until Content has run, and
     * writing them triggers no recomposition.
     */
    var listState: LazyListState? = null
    var scope: CoroutineScope? = null
    var contentPageItems: List<ContentItem> by mutableStateOf(emptyList())
    var refreshing: Boolean by mutableStateOf(false)

    init {
        // The composition is disposed when the view is detached from its window or released from a
        // pooling container.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    }

    @Composable
    override fun Content() {
        // Content runs again on each recomposition, but remember hands back the same objects, so
        // these fields keep pointing at the live list state and scope.
        listState = rememberLazyListState()
        scope = rememberCoroutineScope()
        AppTheme.ProvideTheme {
            // Reading the state-backed properties here subscribes this composition to them, which
            // is how a later assignment redraws the screen.
            ContentPageSuccessScreen(
                contentPageItems = contentPageItems,
                refreshing = refreshing,
                category = category,
                shoppingCartEnabled = shoppingCartEnabled,
                hideMenu = hideMenu,
                listState = listState,
                scope = scope,
                onLogout = onLogout,
                updateShoppingListQuantity = updateShoppingListQuantity,
                updateCartQuantity = updateCartQuantity,
                voucherUpdate = voucherUpdate,
                showSnackBar = showSnackBar,
                onServiceBannerServiceClicked = onServiceBannerServiceClicked,
                onServiceBannerTimeslotClicked = onServiceBannerTimeslotClicked,
                resetCodeVoucherState = resetCodeVoucherState,
                onAddCodeVoucherClicked = onAddCodeVoucherClicked,
                onPullRefresh = onPullRefresh,
                onFavoriteClicked = onFavoriteClicked,
            )
        }
    }
}
