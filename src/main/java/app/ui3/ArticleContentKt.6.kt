package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cz.penny.app.R
import info.body.Article
import info.body.AvailabilityType
import info.body.InfoBodyImageHorizontalList
import info.body.InfoBodyImageText
import info.body.InfoBodyTable
import app.theme.LocalDimens
import app.theme.Spacing
import app.ui.common.InfoCard
import app.ui.common.rememberImagePainter
import app.ui.items.AvailabilityInfoItem
import app.ui.items.ImageItem
import app.ui.text.BodyText
import app.ui.text.BodyTextBold
import app.ui.text.ParagraphText

/**
 * Position of colorPrimaryVariant in PRIMARY_VARIANT_ATTRS; it must change if that array is
 * reordered.
 */
const val PRIMARY_VARIANT_ATTR_INDEX = 0

/** Theme attribute set holding the primary variant color. */
@JvmField
val PRIMARY_VARIANT_ATTRS = intArrayOf(R.attr.colorPrimaryVariant)

/**
 * Article tile: the article image centered in the box, label rows along the
 * top and bottom edges, and an availability overlay when the article is unavailable.
 */
@Composable
fun Article(article: Article, modifier: Modifier) {
    Box(modifier = modifier) {

        val image = article.image

        // The order of modifiers matters. The size caps come first, so the background fills at
        // most 145x145dp. The padding comes after the background, so the padded margin is tinted
        // too. The 1:1 aspect ratio keeps the image area square inside that.
        Image(
            painter = rememberImagePainter(image?.url),
            contentDescription = image?.contentDescription,
            modifier = Modifier
                .heightIn(0.dp, 145.dp)
                .widthIn(0.dp, 145.dp)
                .background(LocalDimens.current.surface)
                .padding(Spacing.small)
                .aspectRatio(1f)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )

        Row(modifier = Modifier.align(Alignment.TopStart)) {
            // Null badges or a null list leave the row empty.
            article.badges?.portraitLabels?.forEach {
                ImageItem(it, Modifier.padding(end = 2.dp))
            }
        }

        Row(modifier = Modifier.align(Alignment.BottomStart)) {
            article.badges?.landscapeLabels?.forEach {
                ImageItem(it, Modifier.padding(end = 2.dp))
            }
        }

        // Only UNAVAILABLE shows an overlay; other types and a null availabilityInfo draw nothing.
        // It is declared last so it stacks above the image and both label rows.
        article.availabilityInfo?.let {
            if (it.type == AvailabilityType.UNAVAILABLE) {
                AvailabilityInfoItem(
                    Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = Spacing.small),
                    it,
                    compact = true
                )
            }
        }
    }
}

@Composable
fun Section(section: InfoBodyImageHorizontalList) {
    InfoCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.large)
            .padding(horizontal = Spacing.large),
        elevation = Spacing.tiny,
        cornerRadius = Spacing.tiny
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Every image is fixed at 48dp, and the row neither wraps nor scrolls.
            section.images.forEach { image ->
                Image(
                    painter = rememberImagePainter(image.url),
                    contentDescription = image.contentDescription,
                    modifier = Modifier.size(48.dp)
                )
            }
        }
    }
}

@Composable
fun ImageCaption(caption: InfoBodyImageText) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.large)
            .padding(horizontal = Spacing.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberImagePainter(caption.image.url),
            contentDescription = caption.image.contentDescription,
            modifier = Modifier.size(48.dp),
            contentScale = ContentScale.Fit
        )

        // Without a title only the image is shown.
        caption.title?.let {
            BodyText(
                text = it,
                modifier = Modifier.padding(start = Spacing.large),
                color = LocalDimens.current.onSurface
            )
        }
    }
}

@Composable
fun BulletList(items: List<String>) {
    // This spacer is emitted even for an empty list.
    Spacer(modifier = Modifier.height(12.dp))
    items.forEach { item ->
        ParagraphText(text = "\u2022  " + item, modifier = Modifier.padding(start = Spacing.extraLarge))
    }
}

@Composable
fun Table(table: InfoBodyTable) {
    Spacer(modifier = Modifier.height(12.dp))
    table.rows.forEachIndexed { index, row ->
        // Alternating row backgrounds
        val backgroundColor = if (index % 2 == 0) {
            LocalDimens.current.surface
        } else {
            LocalDimens.current.surfaceVariant
        }

        // Only weighted cells share the width left after the spacer. With all three cells, left
        // gets 2/4 and middle and right 1/4 each. Without middle, left gets 2/3 and right 1/3.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(horizontal = Spacing.large, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            if (row.isHeader) {
                // A null leftCell still renders as empty text, so the left column keeps its width.
                BodyTextBold(text = row.leftCell ?: "", modifier = Modifier.weight(2f), textAlign = TextAlign.Left)
                row.middleCell?.let {
                    BodyTextBold(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Left)
                }
                row.rightCell?.let {
                    // Padding on an empty Spacer gives it a width of twice Spacing.small. The gap
                    // only appears before the right cell.
                    Spacer(modifier = Modifier.padding(horizontal = Spacing.small))
                    BodyTextBold(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Left)
                }
            } else {
                BodyText(text = row.leftCell ?: "", modifier = Modifier.weight(2f), textAlign = TextAlign.Left)
                row.middleCell?.let {
                    BodyText(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Left)
                }
                row.rightCell?.let {
                    Spacer(modifier = Modifier.padding(horizontal = Spacing.small))
                    BodyText(text = it, modifier = Modifier.weight(1f), textAlign = TextAlign.Left)
                }
            }
        }
    }
}
