package app.article2

import app.content2.MenuItem2
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import info.body.Article

/**
 * Written for the build: what the content page's section renderer (SectionItemParams in
 * SectionItemRenderer.kt) reads, handed down from the success screen's callbacks.
 */
class SectionItemParams(
    val isCategory: Boolean,
    val onUpdateShoppingListQuantity: (Article, QuantityUpdate) -> Unit,
    val onUpdateCartQuantity: (String, Int) -> Unit,
    val onShowSnackbar: (String) -> Unit,
    val onFavoriteButtonClicked: (String, Boolean) -> Unit,
    val onMenuItemClicked: (MenuItem2) -> Unit,
    val onServiceBannerServiceClicked: () -> Unit,
    val onServiceBannerTimeslotClicked: () -> Unit,
    val resetCodeVoucherState: () -> Unit,
    val onAddCodeVoucherClicked: (String) -> Unit,
)
