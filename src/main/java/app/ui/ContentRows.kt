package app.ui

// Written for the build: the row widgets of a content page, named by app/article2/ListItemRenderer.kt
// and SectionItemRenderer.kt, which the tree does not hold.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content2.ContentImage
import app.content2.MenuItem2
import app.widgets.openWidgetLink

/** An image widget: the model carries no fields, so it shows nothing. */
@Composable
fun HorzImage(model: ContentImage) {
}

/** A menu row: its text over its detail; its link opens on tap. */
@Composable
fun MenuItemView(model: MenuItem2) {
    val context = LocalContext.current
    ClickableMenuItemView(model) { item -> item.link?.let { openWidgetLink(context, it) } }
}

/** A menu row whose tap is handed to onMenuItemClicked (the account's log-out row). */
@Composable
fun ClickableMenuItemView(model: MenuItem2, onMenuItemClicked: (MenuItem2) -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onMenuItemClicked(model) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(model.text, style = MaterialTheme.typography.bodyLarge)
        model.detail?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}
