package app.buttons

// Written for the build: the button widgets of a content page, named by
// app/article2/ListItemRenderer.kt, which the tree does not hold. A tap opens the button's link.

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.content2.PrimaryButton
import app.content2.SecondaryButton
import app.widgets.openWidgetLink

@Composable
fun PrimaryButtonView(model: PrimaryButton) {
    val context = LocalContext.current
    Button(onClick = { model.link?.let { openWidgetLink(context, it) } },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) { Text(model.text) }
}

@Composable
fun SecondaryButtonView(model: SecondaryButton) {
    val context = LocalContext.current
    OutlinedButton(onClick = { model.link?.let { openWidgetLink(context, it) } },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) { Text(model.text) }
}
