/*
 * A composable placeholder that emits nothing for any kind; the two shared instances differ only
 * in their kind value, not in what they produce.
 */
package app.ui.popup

import androidx.compose.runtime.Composable

/**
 * Empty composable content stub
 */
class EmptyComposableContent(val kind: Int) {
    @Composable
    fun renderEmpty() {
        when (kind) {
            0 -> return
            1 -> return
            else -> return
        }
    }

    companion object {
        val PLAIN_CONTENT: EmptyComposableContent = EmptyComposableContent(0)
        val EMPTY_CONTENT: EmptyComposableContent = EmptyComposableContent(1)
    }
}
