/*
 * Sets a Compose semantics test tag for a content card, built from the card's link and title with
 * a prefix chosen by variant.
 */
package app.content3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import app.content2.ContentCard

class SemanticsTagSetter(private val item: ContentCard, private val variant: Int) :
    Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiverScope: SemanticsPropertyReceiver) {
        applySemantics(receiverScope)
    }

    private fun applySemantics(receiverScope: SemanticsPropertyReceiver) {
        when (variant) {
            // Variant 0 gets the category-card prefix; every other value gets the content-card
            // prefix.
            0 -> receiverScope.testTag = ArticleListState.buildTestTag("contentPageCategoryCard", item.link, item.title)
            else -> receiverScope.testTag = ArticleListState.buildTestTag("contentPageContentCard", item.link, item.title)
        }
    }
}
