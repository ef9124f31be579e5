/*
 * Holds an article, an enabled flag and a duration. When invoked in composition, it passes them to
 * DelayAnimationHelper.timed.
 */
package app.article.ui2

import androidx.compose.runtime.Composable
import info.body.Article

class TimedComposable(
    private val item: Article,
    private val enabled: Boolean,
    private val duration: Long
) {
    @Composable
    operator fun invoke() {
        DelayAnimationHelper.timed(item, enabled, duration)
    }
}
