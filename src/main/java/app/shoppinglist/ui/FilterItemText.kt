/*
 * Draws one filter row: a label that fills the spare width, a fixed gap, then a checkbox. A
 * non-null count is appended to the label in the accent colour. The checkbox ignores the new
 * checked value and just calls onSelect, so the caller owns the selection state and passes it back
 * through selected.
 */
package app.shoppinglist.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.Dimens

@Composable
fun FilterItemText(
    selected: Boolean,
    onSelect: () -> Unit,
    label: String,
    count: Long?
) {
    Row(
        modifier = Modifier
            .padding(start = Dimens.contentPadding, top = 6.dp, end = Dimens.endPadding, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buildAnnotatedString {
                append(label)
                // A null count shows the bare label, while a count of 0 still shows " (0)".
                if (count != null) {
                    // Only the count suffix is highlighted
                    withStyle(SpanStyle(color = AppTheme.colors.accent)) {
                        append(" ($count)")
                    }
                }
            },
            modifier = Modifier.weight(1f),
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.width(Dimens.contentPadding))
        Checkbox(
            checked = selected,
            onCheckedChange = { onSelect() },
            modifier = Modifier.testTag("filterSelect")
        )
    }
}
