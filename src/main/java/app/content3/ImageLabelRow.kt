/*
 * Composable wrapper that calls drawImageGrid with the label and value resources, the optional
 * image, the width, height and padding, and the optional count, all in constructor order.
 */
package app.content3

import androidx.compose.runtime.Composable
import app.components.drawImageGrid
import info.body.InfoBodyImage

private class ImageLabelRow(
    private val labelRes: Int,
    private val valueRes: Int,
    private val image: InfoBodyImage?,
    private val width: Int,
    private val height: Int,
    private val padding: Int,
    private val count: Int?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) {
    @Composable
    operator fun invoke() {
        drawImageGrid(labelRes, valueRes, image, width, height, padding, count)
    }
}
