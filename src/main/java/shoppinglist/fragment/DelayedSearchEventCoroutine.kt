/*
 * Waits three seconds, then reports a product search event with the query text as it stands at
 * that moment; if the coroutine is cancelled during the wait, nothing is sent.
 */
package shoppinglist.fragment

import tracking.TrackingEvent
import tracking.trackEvent
import textinput.ContentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayedSearchEvent(searchState: ContentProvider) {
    delay(3000)
    trackEvent(
        TrackingEvent.SearchProducts,
        "shoppinglist:search",
        "shoppinglist:search",
        "fromUserInput",
        searchState.searchQuery.text,
    )
}
