package app.ui.compose

import kotlin.jvm.internal.Lambda
import search.CategoryItem

/**
 * Passes the quantity of [counter] raised by one (kind 0) or lowered by one (every other kind)
 * to the item's quantity-change callback.
 */
class StepLambda(
    private val counter: CategoryItem,
    private val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {


    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // The value is not clamped here: quantity 0 with a lowering kind passes -1. The
            // callback must take two arguments.
            0 -> (counter.onQuantityChanged.callback as Function2<Any?, Any?, Any?>).invoke(counter, counter.quantity + 1)
            else -> (counter.onQuantityChanged.callback as Function2<Any?, Any?, Any?>).invoke(counter, counter.quantity - 1)
        }
    }

}
