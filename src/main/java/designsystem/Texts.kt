package designsystem

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Running text in the theme's body style. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.body1)
}

/** Small text in the theme's caption style, tagged with testTag for tests. */
@Composable
fun CaptionText(text: String, testTag: String = "", modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier.testTag(testTag), style = MaterialTheme.typography.caption)
}
