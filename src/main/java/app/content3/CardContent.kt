/*
 * Lays out a content card as a tall image followed by an optional text block with a title and,
 * when expanded, a subtitle. The image and the text block share the width given to the class, so
 * the text lines up under the picture. The text block's minimum height depends only on the
 * expanded flag and the theme's body font size, not on the actual text.
 */
package app.content3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content2.ContentCard
import app.theme.AppTheme
import app.ui3.RewardImage

/**
 * Renders one ContentCard at a fixed image size. The expanded flag picks both the reserved text
 * height and whether the subtitle is drawn.
 */
internal class CardContent(
    private val model: ContentCard,
    private val width: Dp,
    private val height: Dp,
    private val expanded: Boolean
) {
    @Composable
    operator fun invoke() {
        val dims = AppTheme.dimens
        // The outer column keeps descendants unmerged for accessibility and attaches the card's
        // own semantics properties.
        Column(
            modifier = Modifier
                .padding(bottom = dims.medium)
                .semantics(mergeDescendants = false, properties = CardSemantics(model, 1)),
        ) {
            // Width and height fix the image box. The aspect ratio is their quotient, applied
            // height-first, so FillHeight scales the picture to the box height.
            RewardImage(
                model.image,
                modifier = Modifier
                    .width(width)
                    .height(height)
                    .aspectRatio(width / height, matchHeightConstraintsFirst = true)
                    .padding(bottom = dims.small),
                contentScale = ContentScale.FillHeight,
            )
            val title = model.title
            val subtitle = model.subtitle
            // The text block is drawn when either title or subtitle has visible text. If only the
            // subtitle is set, the title Text still renders an empty string.
            if (title.isNullOrBlank().not() || subtitle.isNullOrBlank().not()) {
                // Line height is taken as the raw font size value scaled by 1.4
                val lineHeight = AppTheme.typography.body.fontSize.value * 1.4f
                // For example, a body font size of 16 gives a lineHeight of 22.4. Expanded
                // reserves 4×small + 67.2dp; collapsed reserves 2×small + 44.8dp.
                val containerHeight =
                    if (expanded) (4 * dims.small) + (lineHeight * 3).dp
                    else (2 * dims.small) + (lineHeight * 2).dp
                // heightIn with only a minimum lets long text grow the block, while short or empty
                // text still keeps cards of equal height.
                Column(Modifier.width(width).heightIn(min = containerHeight)) {
                    // Title size and weight come from the current theme dimens. Bold is used when
                    // cardTitleBold is set, Medium otherwise.
                    Text(
                        text = title.orEmpty(),
                        color = MaterialTheme.colors.primary,
                        modifier = Modifier.padding(horizontal = dims.medium, vertical = dims.small),
                        fontSize = AppTheme.currentDimens().cardTitleFontSize,
                        fontWeight = if (AppTheme.currentDimens().cardTitleBold) FontWeight.Bold else FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // The subtitle appears only in the expanded layout, even when it is non-blank
                    // in the collapsed one.
                    if (expanded) {
                        Text(
                            text = subtitle.orEmpty(),
                            color = MaterialTheme.colors.primary,
                            modifier = Modifier
                                .padding(horizontal = dims.medium)
                                .padding(bottom = dims.small),
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                    }
                }
            }
        }
    }
}
