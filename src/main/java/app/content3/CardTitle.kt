/*
 * Draws a compact title card: a circular picture with an optional centered, bold, two-line title
 * beneath it. A single Dp value sets both the picture's diameter and the title's width, so the
 * text never runs wider than the image.
 */
package app.content3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content2.ContentCard
import app.theme.AppTheme
import app.ui3.RewardImage

private class CardTitle(
    private val model: ContentCard,
    private val padding: Dp
) {
    @Composable
    operator fun invoke() {
        Column {
            // The image is a square of side padding. Crop fills the square before the circle clip,
            // so no empty corners show inside the circle.
            RewardImage(
                model.image,
                modifier = Modifier.size(padding).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            // A null or blank title skips the Text entirely, leaving only the image in the column.
            model.title?.takeUnless { it.isBlank() }?.let {
                // Room for two lines of text plus the vertical padding
                val lineHeight = LocalTextStyle.current.fontSize.value.toInt() * 2
                val small = AppTheme.dimens.small
                // The minimum height uses the ambient text style's size, not the 16sp set below,
                // truncated to an Int. With a 14.6sp ambient size and an 8dp small, lineHeight is
                // 14×2 = 28, giving a minimum of 8×2 + 28 = 44dp.
                Text(
                    text = it,
                    color = MaterialTheme.colors.primary,
                    modifier = Modifier
                        .width(padding)
                        .heightIn(min = (small.value.toInt() * 2 + lineHeight).dp)
                        .padding(horizontal = AppTheme.dimens.medium, vertical = small),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
    }
}
