/*
 * Holds reusable semantics blocks: one sets a fixed content description, and one hides the node
 * from accessibility services through an experimental API.
 */
package app.voucher2

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser

val SEMANTICS: SemanticsPropertyReceiver.() -> Unit = { contentDescription = "daysRemaining" }

@OptIn(ExperimentalComposeUiApi::class)
val SEMANTICS_1: SemanticsPropertyReceiver.() -> Unit = { invisibleToUser() }

// Ignores its argument and yields null.
val SEMANTICS_2: (Any?) -> Unit? = { null }
