package theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The colours of the current theme. */
val appColors: Colors
    @Composable
    @ReadOnlyComposable
    get() = MaterialTheme.colors
