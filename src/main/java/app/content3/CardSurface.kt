/*
 * Wraps CardContent in a clickable Material Card. The card's elevation comes from the current
 * theme dimens, and its click opens the item through OpenItemAction with the value 1.
 */
package app.content3

import android.content.Context
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.content2.ContentCard
import app.theme.AppTheme

private class CardSurface(
    private val modifier: Modifier,
    private val model: ContentCard,
    private val context: Context,
    private val paddingHorizontal: Dp,
    private val paddingVertical: Dp,
    private val expanded: Boolean
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        val dims = AppTheme.currentDimens()
        Card(
            modifier = modifier,
            elevation = dims.cardElevation,
            onClick = OpenItemAction(model, context, 1),
        ) {
            // paddingHorizontal and paddingVertical are handed over as the image width and height,
            // so they set the card's content size rather than inner padding.
            CardContent(
                model = model,
                width = paddingHorizontal,
                height = paddingVertical,
                expanded = expanded
            )()
        }
    }
}
