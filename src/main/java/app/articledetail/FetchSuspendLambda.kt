package app.articledetail

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/** Combines the cart, view and preference flows and collects the latest combined value. */
suspend fun ArticleDetailViewModel.fetchSuspend() {
            val cart = cartManager
            val cartState = cart.items
            val prefs = preferences.values
            // combine waits for a first value from each flow. collectLatest cancels work still
            // running for an older combination.
            combine(cartState, cart.quantities, viewState, prefs, CombinedStateTransform(this@fetchSuspend, null))
                .collectLatest(CombinedStateCollector(this@fetchSuspend, null))
        }
