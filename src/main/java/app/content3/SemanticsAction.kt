/*
 * Semantics block for a content-page menu item, chosen by kind.
 */
package app.content3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import app.content2.MenuItem2

private class SemanticsAction(
    private val kind: Int,
    private val model: MenuItem2
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Kinds 0 and 2 give the same test tag, built from a fixed prefix plus the item's link and
        // text. Kind 1 and any unknown kind set the spoken description to the item text.
        when (kind) {
            0 -> semantics.testTag = ArticleListState.toLabel("contentPageMenuItem", link = model.link, text = model.text)
            1 -> semantics.contentDescription = model.text
            2 -> semantics.testTag = ArticleListState.toLabel("contentPageMenuItem", link = model.link, text = model.text)
            else -> semantics.contentDescription = model.text
        }
    }

}
