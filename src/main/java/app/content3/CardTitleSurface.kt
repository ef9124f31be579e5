/*
 * Puts CardTitle inside a flat, zero-elevation clickable Card. A click opens the item through
 * OpenItemAction with the value 2, and padding passes through as the picture size.
 */
package app.content3

import android.content.Context
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content2.ContentCard

private class CardTitleSurface(
    private val modifier: Modifier,
    private val model: ContentCard,
    private val context: Context,
    private val padding: Dp
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        Card(
            modifier = modifier,
            elevation = 0.dp,
            onClick = OpenItemAction(model, context, 2),
        ) {
            CardTitle(model = model, padding = padding)()
        }
    }
}
