package app.login.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.penny.app.R
import app.theme.AppTheme

/**
 * Each constant holds the composable drawn in the close slot. EMPTY draws nothing.
 */
enum class CloseIconContent(val icon: @Composable () -> Unit) {
    EMPTY({}),
    CLOSE({
        val closeIcon = Icons.Filled.Close
        // The label comes from the close string resource, and the tint is the theme's icon colour.
        Icon(
            imageVector = closeIcon,
            contentDescription = stringResource(R.string.close),
            tint = AppTheme.colors.icon
        )
    })
}
