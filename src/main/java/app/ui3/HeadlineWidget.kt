package app.ui3

// Written for the build: the headline widget of a content page, named by
// app/article2/ListItemRenderer.kt, which the tree does not hold.

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content2.Headline
import app.content2.HeadlineStyle
import app.content2.TextAlignmentStyle

/** A page headline is large, a section headline smaller; the text aligns as the model says. */
@Composable
fun HeadlineWidget(model: Headline) {
    Text(
        model.headline,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        style = if (model.headlineType == HeadlineStyle.PAGE) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium,
        textAlign = if (model.textAlignment == TextAlignmentStyle.CENTER) TextAlign.Center else TextAlign.Start,
    )
}
