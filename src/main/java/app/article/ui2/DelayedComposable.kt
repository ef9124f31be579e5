/*
 * Captures a modifier, an article and a duration. When invoked inside composition, it passes them
 * to DelayAnimationHelper.delayed.
 */
package app.article.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import info.body.Article

class DelayedComposable(
    private val modifier: Modifier,
    private val item: Article,
    private val duration: Long
) {
    @Composable
    operator fun invoke() {
        DelayAnimationHelper.delayed(modifier, item, duration)
    }
}
