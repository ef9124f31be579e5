package app.blocks

// Written for the build: block widgets of a content page, named by app/article2/ListItemRenderer.kt,
// which the tree does not hold. Plain Material 3 rows over the widget models.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content2.LoyaltyHeader
import app.content2.TextCard
import app.widgets.openWidgetLink

/** The loyalty header: its headline over its description; a link opens on tap. */
@Composable
fun LoyaltyHeaderView(model: LoyaltyHeader) {
    val context = LocalContext.current
    val link = model.link
    val modifier = if (link != null) Modifier.clickable { openWidgetLink(context, link) } else Modifier
    Column(modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(model.headline, style = MaterialTheme.typography.titleMedium)
        model.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** A text card: the model carries no fields, so it shows nothing. */
@Composable
fun TextCardView(model: TextCard) {
}
