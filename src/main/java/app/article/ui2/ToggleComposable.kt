/*
 * Holds an article, a modifier, an enabled flag and three callbacks. Its composable invoke passes
 * them on to UiHelpers.toggle.
 */
package app.article.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui4.UiHelpers
import info.body.Article
import app.cart2.ContentCallback

class ToggleComposable(
    private val item: Article,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onChange: (Article) -> Unit,
    private val handler: (Article, ContentCallback) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments here are positional, so handler is passed before onChange, which reverses
        // the constructor's order.
        UiHelpers.toggle(item, modifier, enabled, onClick, handler, onChange)
    }
}
