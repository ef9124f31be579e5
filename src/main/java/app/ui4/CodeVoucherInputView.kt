package app.ui4

// Written for the build: the code-voucher input of a content page, named by
// app/article2/SectionItemRenderer.kt, which the tree does not hold.

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article2.CodeVoucherState
import cz.penny.app.R

/** The title over a code field; the button hands the code on, and editing resets the last result. */
@Composable
fun CodeVoucherInputView(
    title: String,
    codeVoucherState: CodeVoucherState?,
    resetCodeVoucherState: () -> Unit,
    onAddCodeVoucherClicked: (String) -> Unit,
) {
    var code by rememberSaveable { mutableStateOf("") }
    Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(value = code, onValueChange = { code = it; resetCodeVoucherState() })
        Button(onClick = { onAddCodeVoucherClicked(code) }) { Text(stringResource(R.string.content_code_voucher_add)) }
    }
}
