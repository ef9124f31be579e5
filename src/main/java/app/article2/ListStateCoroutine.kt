/*
 * Animates the success view's list back to item 0, skipping when it has no list state.
 */
package app.article2

import digital.riag.appsolution.contentpage.presentation.ContentPageSuccessScreenView

internal suspend fun scrollToTop(view: ContentPageSuccessScreenView) {
    val listState = view.listState
    listState?.animateScrollToItem(0)
}
