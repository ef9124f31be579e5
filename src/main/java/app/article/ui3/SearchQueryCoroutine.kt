/*
 * Shows message as a short snackbar on the scaffold's host and suspends until that snackbar is
 * dismissed or times out.
 */
package app.article.ui3

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

suspend fun SearchQueryCoroutine(
    scaffoldState: ScaffoldState,
    message: String
) {
    scaffoldState.snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
}
