/*
 * A composable that passes all nine of its parameters, in order, straight to renderProductItem and
 * adds no state or layout of its own.
 */
package app.article.ui3

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import diagnostics.renderProductItem
import info.body.ArticleDetails

@Composable
fun ProductItemContent(
    article: ArticleDetails,
    data: ScaffoldState,
    isLoading: Boolean,
    hasCrossedPrice: Boolean,
    onSeeDetails: (Any?, Any?) -> Unit,
    productItemPagerCommand: (Any?, Any?) -> Unit,
    onTogglePostponedListClick: (Any?) -> Unit,
    togglePostponedListSelection: Boolean,
    onDetailsBuy: (Any?, Any?) -> Unit
) {
    // The arguments are positional. onSeeDetails, productItemPagerCommand and onDetailsBuy share
    // the (Any?, Any?) type, so swapping any two of them would still compile.
    renderProductItem(
        article,
        data,
        isLoading,
        hasCrossedPrice,
        onSeeDetails,
        productItemPagerCommand,
        onTogglePostponedListClick,
        togglePostponedListSelection,
        onDetailsBuy
    )
}
