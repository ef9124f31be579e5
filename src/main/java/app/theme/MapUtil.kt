package app.theme

import androidx.compose.material.Shapes

/** The app's shapes: the material shapes, as AppTheme.shapes hands them on. */
data class MapUtil(val material: Shapes)
