/*
 * Chooses between a price text and an icon button by contentTypeKey, placing its shared parameters
 * in different positions for each.
 */
package app.article.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cart.iconButton
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun SwitchableLabelContent(
    contentTypeKey: Int,
    modifier: Modifier,
    imageContainerIntent: String,
    productInfo: String,
    iconRes: Painter,
    cornerScreenOrientation: Long,
    availabilityText: String,
    labelText: String
) {
    // Only key 0 shows PriceText, with imageContainerIntent and labelText used solely there. Every
    // other key renders iconButton, the only path that uses modifier and iconRes.
    when (contentTypeKey) {
        0 -> {
            PriceText(
                productInfo,
                availabilityText,
                imageContainerIntent,
                cornerScreenOrientation,
                labelText
            )
        }

        else -> {
            iconButton(
                modifier,
                iconRes,
                cornerScreenOrientation,
                productInfo,
                availabilityText
            )
        }
    }
}
