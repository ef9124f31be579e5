package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One developer option: its id, the label shown and its current value. */
data class DeveloperOption(val id: String, val label: String, val value: String)

/** One row per option, label and value; tapping a row hands its option to onOptionClick. */
@Composable
fun DeveloperOptionsList(options: List<DeveloperOption>, onOptionClick: (DeveloperOption) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        options.forEach { option ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onOptionClick(option) }
                    .padding(vertical = 4.dp)
                    .testTag(option.id)
            ) {
                Text(text = option.label + ": ", fontSize = 12.sp)
                Text(text = option.value, fontSize = 12.sp)
            }
        }
    }
}
