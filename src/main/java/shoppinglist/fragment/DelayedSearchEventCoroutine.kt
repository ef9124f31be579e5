package shoppinglist.fragment

import app.analytics.AnalyticsEvent
import app.content3.Tracker
import app.content2.Discounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayedSearchEvent(searchState: Discounts) {
    // Tracking waits 3 seconds. If the coroutine is cancelled during the wait, no event is sent.
    delay(3000)
    Tracker.search(
        AnalyticsEvent.SearchProducts,
        "shoppinglist:search",
        "shoppinglist:search",
        "fromUserInput",
        searchState.query.text,
    )
}
