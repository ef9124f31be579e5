package app.cards

// Written for the build: the card widgets of a content page, named by app/article2/ListItemRenderer.kt
// and SectionItemRenderer.kt, which the tree does not hold. A card shows its title and subtitle and
// opens its link on tap.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.DynamicText
import app.billing.StaticText
import app.billing.UiText
import app.content2.ContentCard
import app.content2.ContentCardList
import app.content2.OfferBase
import app.widgets.openWidgetLink

/** An offer: its title over its description; its link opens on tap. */
@Composable
fun OfferItem(model: OfferBase) {
    val context = LocalContext.current
    val link = model.link
    Column((if (link != null) Modifier.clickable { openWidgetLink(context, link) } else Modifier)
        .padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text(model.title), style = MaterialTheme.typography.titleMedium)
        Text(text(model.description), style = MaterialTheme.typography.bodyMedium)
    }
}

/** A horizontal card list: the cards side by side in a row that scrolls. */
@Composable
fun ContentCardList(cardList: ContentCardList) {
    LazyRow { items(cardList.cards.filterIsInstance<ContentCard>()) { Card(it, cardList.showSubtitle) } }
}

/** A card list of another orientation: the cards in rows of its column count. */
@Composable
fun ContentCardListSection(modifier: Modifier, cardList: ContentCardList, hasContentExtra: Boolean) {
    Column(modifier) {
        cardList.cards.filterIsInstance<ContentCard>().chunked(maxOf(1, cardList.columnCount)).forEach { row ->
            Row { row.forEach { Card(it, cardList.showSubtitle) } }
        }
    }
}

@Composable
private fun Card(card: ContentCard, showSubtitle: Boolean) {
    val context = LocalContext.current
    val link = card.link
    Column((if (link != null) Modifier.clickable { openWidgetLink(context, link) } else Modifier).padding(8.dp)) {
        card.title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
        if (showSubtitle) card.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

@Composable
private fun text(text: UiText?): String = when (text) {
    is DynamicText -> text.value ?: ""
    is StaticText -> stringResource(text.resId, *text.args.filterNotNull().toTypedArray())
    else -> ""
}
