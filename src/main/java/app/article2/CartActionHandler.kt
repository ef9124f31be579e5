/*
 * Turns a two-argument callback into calls on a bound receiver, picked by kind. Kind 0 treats the
 * receiver as a ContentPageFragment and changes a shopping-list quantity. Kind 1 treats it as a
 * MainViewModel and changes a cart quantity. Kind 2 passes a voucher flag and code on to
 * VoucherUpdateCoroutine. The secondary constructor gives FunctionReferenceImpl the owner class,
 * method name and JVM signature that describe the referenced method. The kind must match the
 * receiver's real type, or the casts in updateQuantity and invoke throw ClassCastException.
 */
package app.article2

import androidx.lifecycle.viewModelScope
import app.cart2.CartStateHolder
import app.util.shoppingListEvent
import callbacks.UpdateCallback
import cz.penny.app.R
import info.body.Article
import digital.riag.appsolution.common.shoppingcart.data.QuantityUpdate
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import tracking.trackEvent

class CartActionHandler private constructor(
    receiver: Any?,
    val kind: Int,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(2, receiver, owner, name, signature, 0), (Any?, Any?) -> Any? {

    /**
     * Any kind other than 1 or 2 is described as the fragment's updateShoppingListQuantity, so
     * kind 0 and unknown kinds share that owner, name and signature.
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
            1 -> "updateQuantity(Ldigital/riag/appsolution/common/model/Article;Ldigital/riag/appsolution/common/shoppingcart/data/QuantityUpdate;)V"
            2 -> "voucherUpdate(ZLjava/lang/String;)V"
            else -> "updateShoppingListQuantity(Ldigital/riag/appsolution/common/model/Article;Ldigital/riag/appsolution/common/shoppingcart/data/QuantityUpdate;)V"
        }
    )

    /**
     * Only kind 0 takes the fragment branch, and every other kind casts the receiver to
     * MainViewModel.
     */
    fun updateQuantity(article: Article, update: QuantityUpdate) {
        when (kind) {
            0 -> {
                val fragment = this.receiver as ContentPageFragment
                // Selecting the article when raised from zero is not done here: the fragment has no
                // onArticleSelected in this tree. For example, CODENAME "summer" is tracked as
                // "content:summer"; a step that needs no event goes untracked.
                shoppingListEvent(article.shoppingListQuantity, update)?.let { trackEvent(it, "content:" + fragment.requireArguments().getString("CODENAME"), "content", "fromUserInput", article.name, article.sku) }
                val viewModel = fragment.viewModel
                // The offer category is read from the fragment's resources on the calling thread
                // and passed into the coroutine as a plain string.
                val offerCategory = fragment.getString(R.string.ShoppingList_OfferCategory)
                // The launch runs in viewModelScope, so the load is cancelled when the view model
                // is cleared rather than when the fragment's view goes away.
                viewModel.viewModelScope.launch { viewModel.loadContentCoroutine(article, offerCategory, update) }
            }
            else -> {
                // Kind 1 updates the cart holder directly, with no tracking and no coroutine.
                val viewModel = this.receiver as MainViewModel
                val source = UpdateCallback("content:" + viewModel.codename, "content")
                CartStateHolder.updateQuantity(article, update, source)
            }
        }
    }

    /**
     * Kinds 0 and 1 both go through updateQuantity, which chooses its branch again by kind. Every
     * other kind expects a Boolean and a String, in that order.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> updateQuantity(first as Article, second as QuantityUpdate)
            1 -> updateQuantity(first as Article, second as QuantityUpdate)
            else -> {
                val enabled = first as Boolean
                val code = second as String
                val viewModel = this.receiver as MainViewModel
                // The current continuation is handed straight to VoucherUpdateCoroutine.invoke.
                // Its immediate result or its suspension becomes the launched block's own.
                viewModel.viewModelScope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { VoucherUpdateCoroutine(viewModel, code, null, enabled).invoke(this, it) } }
            }
        }
    }
}
