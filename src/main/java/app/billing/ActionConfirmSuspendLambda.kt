package app.billing

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import app.ui.ComposerHelpers

/**
 * Shows the request's message in a long snackbar and runs the action's callback
 * when the snackbar action is performed.
 */
suspend fun ActionConfirmRequest.confirm(scaffoldState: ScaffoldState, context: Context) {
            val sb = scaffoldState.snackbarHostState
            val text = ComposerHelpers.resolveText(message, context)
            val r = action
            // Without an action or label the snackbar shows no action button, so ActionPerformed
            // cannot be returned.
            val label = if (r?.label != null) {
                ComposerHelpers.resolveText(r.label, context)
            } else {
                null
            }
            // Suspends until the snackbar is dismissed or its action is pressed.
            val result =
                    sb.showSnackbar(
                            text,
                            label,
                            SnackbarDuration.Long
                    )
            if (result == SnackbarResult.ActionPerformed) {
                // action is read again here. A null action or callback turns this into a no-op.
                action?.onAction?.invoke()
            }
            // else Dismissed: no-op
        }
