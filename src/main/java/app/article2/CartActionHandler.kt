package app.article2

import analytics.quantityTrackingEvent
import analytics.trackContentEvent
import androidx.lifecycle.viewModelScope
import cz.penny.app.R
import info.body.Article
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import fragments.onArticleSelected
import fragments.requireStringArgument
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import trackingutils.trackingContext

class CartActionHandler private constructor(
    receiver: Any?,
    val kind: Int,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(2, receiver, owner, name, signature, 0), (Any?, Any?) -> Unit {

    /**
     * Kind picks the bound function. Kind 1 is updateQuantity and kind 2 is voucherUpdate, both on
     * MainViewModel. Any other kind is updateShoppingListQuantity on ContentPageFragment. The
     * receiver must match that owner.
     */
    constructor(receiver: Any?, kind: Int) : this(
        receiver,
        kind,
        when (kind) {
            1, 2 -> MainViewModel::class.java
            else -> ContentPageFragment::class.java
        },
        when (kind) {
            1 -> "updateQuantity"
            2 -> "voucherUpdate"
            else -> "updateShoppingListQuantity"
        },
        when (kind) {
            // Owner, name and signature feed the function reference's equality, so handlers with
            // the same kind and receiver compare equal.
            1 -> "updateQuantity(Ldigital/riag/appsolution/common/model/Article;Ldigital/riag/appsolution/common/shoppingcart/data/QuantityUpdate;)V"
            2 -> "voucherUpdate(ZLjava/lang/String;)V"
            else -> "updateShoppingListQuantity(Ldigital/riag/appsolution/common/model/Article;Ldigital/riag/appsolution/common/shoppingcart/data/QuantityUpdate;)V"
        }
    )

    fun updateQuantity(article: Article, update: QuantityUpdate) {
        when (kind) {
            0 -> {
                val fragment = this.receiver as ContentPageFragment
                // Raising a quantity from zero also selects the article.
                if (article.quantity == 0 && update == QuantityUpdate.Increase) {
                    fragment.onArticleSelected(article.id)
                }
                val event = quantityTrackingEvent(article.tracking, update)
                // Tracking is skipped when quantityTrackingEvent returns null, but the quantity
                // update still runs.
                if (event != null) {
                    val id = article.id
                    val title = article.title
                    // For example, CODENAME "summer" is tracked as "content:summer".
                    trackContentEvent(event, "content:" + fragment.requireStringArgument("CODENAME"), "content", "fromUserInput",
                            title, id)
                }
                val viewModel = fragment.viewModel
                val offerCategory = fragment.getString(R.string.ShoppingList_OfferCategory)
                viewModel.viewModelScope.launch(block = UpdateQuantityCoroutine(viewModel, article, offerCategory, update))
            }
            else -> {
                // Kind 1 updates the repository directly, with no tracking and no coroutine.
                val viewModel = this.receiver as MainViewModel
                val source = trackingContext("content:" + viewModel.codename, "content")
                viewModel.cartRepository.updateQuantity(article, update, source)
            }
        }
    }

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> updateQuantity(first as Article, second as QuantityUpdate)
            1 -> updateQuantity(first as Article, second as QuantityUpdate)
            else -> {
                // Voucher path for any kind other than 0 and 1. The first value is the enabled
                // flag and the second is the code. Other types throw ClassCastException.
                val enabled = first as Boolean
                val code = second as String
                val viewModel = this.receiver as MainViewModel
                viewModel.viewModelScope.launch(block = VoucherUpdateCoroutine(viewModel, code, enabled))
            }
        }
    }
}
