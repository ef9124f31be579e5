/*
 * Captures the arguments of an error composable so the call can be repeated later with a new
 * composer; the index picks which of two composables receives them.
 */
package app.articles.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import article.ArticleErrorContent
import kotlin.jvm.internal.Lambda

class ErrorContentBlock(
    val modifier: Modifier,
    val error: Throwable,
    val onRetry: () -> Unit,
    val flags: Int,
    val flags2: Int,
    val index: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun ErrorContent(composer: Composer, changed: Int) {
        // Index 0 renders ListError and any other index renders ArticleErrorContent. The changed
        // value from invoke is not used; the stored flags get their lowest bit set and go through
        // updateChangedFlags.
        if (index == 0) {
            ListError(modifier, error, onRetry, composer, updateChangedFlags(flags or 1), flags2)
        } else {
            ArticleErrorContent(modifier, error, onRetry, composer, updateChangedFlags(flags or 1), flags2)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        ErrorContent(composer = composer, changed = changed)
    }
}
