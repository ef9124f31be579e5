package app.articledetail

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/** Combines the cart, view and preference flows and collects the latest combined value. */
suspend fun ArticleDetailViewModel.fetchSuspend() {
            val cart = cartManager
            val cartState = cart.state
            val prefs = favoritesManager.state
            // The cart's quantities by article; the holder's entries start as an empty list, which holds none.
            val quantities = cart.entries.map { it as? Map<*, *> ?: emptyMap<Any?, Any?>() }
            // combine waits for a first value from each flow. collectLatest cancels work still
            // running for an older combination.
            combine(cartState, quantities, state2, prefs) { list, refs, count, selected ->
                suspendCoroutineUninterceptedOrReturn<Any?> { ShoppingStateCombiner(this@fetchSuspend, null).invoke(list, refs, count, selected, it) }
            }
                .collectLatest { state -> suspendCoroutineUninterceptedOrReturn<Any?> { StateUpdateEffect(this@fetchSuspend, null).invoke(state, it) } }
        }
