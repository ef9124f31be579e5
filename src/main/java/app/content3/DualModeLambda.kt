/*
 * Composable lambda that renders ContentLayout when `kind` is 0 and ContentBody for any other
 * value, passing both the same StorageManager.
 */
package app.content3

import androidx.compose.runtime.Composable
import app.storage.StorageManager
import app.ui.ContentBody
import app.ui.ContentLayout

internal class DualModeLambda(
    private val kind: Int,
    private val state: StorageManager
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (kind == 0) ContentLayout(state)
        else ContentBody(state)
    }
}
