/*
 * Suspends in Repository.collectAll on the given scope with three collectors: reservedBlocks and
 * viewMode each wrapped in StateBindingLambda, with 6 and 7 respectively, and a SearchCollector
 * over searchState and debouncedQuery.
 */
package app.cart

import e1.SearchCollector
import l1.ComposeState2
import m2.SessionFlow
import app.ui5.StateBindingLambda
import app.ui.content.Repository
import v0.EmptyErrorHandler

suspend fun SearchResultsCoroutine(
    scope: SessionFlow,
    reservedBlocks: ComposeState2,
    searchState: EmptyErrorHandler,
    debouncedQuery: ComposeState2,
    viewMode: ComposeState2,
) {
    Repository.collectAll(
        scope,
        StateBindingLambda(reservedBlocks, 6),
        SearchCollector(searchState, debouncedQuery, null),
        StateBindingLambda(viewMode, 7),
    )
}
