/*
 * Lays out children in runs along the main axis given by orientation, starting a new run whenever
 * the next child would pass the main-axis maximum. measure groups the measured placeables into
 * runs, records each run's cross size and cross-axis start, sizes the layout, and hands those
 * lists to FlowPlacementBlock, which positions the items during placement. spacing and
 * crossSpacing are dp values converted to whole pixels through the measure scope.
 */
package flowlayout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class FlowMeasurePolicy(
    val orientation: Orientation,
    val spacing: Float,
    val sizeMode: SizeMode,
    val crossSpacing: Float,
    val mainArrangement: MainAxisAlignment,
    val lastLineArrangement: MainAxisAlignment,
    val crossAlignment: CrossAxisAlignment
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // Parallel lists where entry i describes run i; mainAxisOffsets holds each run's start
        // along the cross axis, not the main axis.
        val rows = ArrayList<List<Placeable>>()
        val crossAxisSizes = ArrayList<Int>()
        val mainAxisOffsets = ArrayList<Int>()

        // State for grouping loop
        var accumulatedMainAxisSize = 0
        var accumulatedCrossAxisSize = 0
        val currentRowPlaceables = ArrayList<Placeable>()
        var currentMainAxisSize = 0
        var currentCrossAxisSize = 0

        // Determine constraints based on orientation
        val isHorizontal = orientation == Orientation.Horizontal
        val mainAxisMin = if (isHorizontal) constraints.minWidth else constraints.minHeight
        val mainAxisMax = if (isHorizontal) constraints.maxWidth else constraints.maxHeight
        val crossAxisMin = if (isHorizontal) constraints.minHeight else constraints.minWidth
        val crossAxisMax = if (isHorizontal) constraints.maxHeight else constraints.maxWidth

        // Helper to commit a completed row to the lists
        fun finishCurrentRun() {
            // crossSpacing goes only between runs, never before the first one.
            if (rows.isNotEmpty()) {
                accumulatedCrossAxisSize += Dp(crossSpacing).roundToPx()
            }
            // Copied because currentRowPlaceables is cleared and reused below.
            rows.add(currentRowPlaceables.toList())
            crossAxisSizes.add(currentCrossAxisSize)
            mainAxisOffsets.add(accumulatedCrossAxisSize)

            accumulatedCrossAxisSize += currentCrossAxisSize
            accumulatedMainAxisSize = maxOf(accumulatedMainAxisSize, currentMainAxisSize)

            currentRowPlaceables.clear()
            currentMainAxisSize = 0
            currentCrossAxisSize = 0
        }

        val looseConstraints = if (isHorizontal) {
            // Children get only the main-axis maximum, with minimums of 0 and an unbounded cross
            // axis.
            Constraints(maxWidth = mainAxisMax)
        } else {
            Constraints(maxHeight = mainAxisMax)
        }

        measurables.forEach { measurable ->
            // Measure child
            val placeable = measurable.measure(looseConstraints)

            val childSize =
                if (isHorizontal) placeable.width else placeable.height

            // Wrap logic
            if (currentRowPlaceables.isNotEmpty()) {
                val requiredSize = currentMainAxisSize + Dp(spacing).roundToPx()
                val nextSize = childSize + requiredSize
                if (nextSize > mainAxisMax) {
                    finishCurrentRun()
                }
            }

            // The first child of a new run gets no leading spacing.
            if (currentRowPlaceables.isNotEmpty()) {
                currentMainAxisSize += Dp(spacing).roundToPx()
            }

            currentRowPlaceables.add(placeable)
            val childMainSize =
                if (isHorizontal) placeable.width else placeable.height
            currentMainAxisSize += childMainSize
            currentCrossAxisSize =
                maxOf(currentCrossAxisSize,
                    if (isHorizontal) placeable.height else placeable.width)
        }

        // With no children no run is added, so the cross size is just crossAxisMin.
        if (currentRowPlaceables.isNotEmpty()) {
            finishCurrentRun()
        }

        // Expand fills a bounded main maximum; otherwise the widest run is used, raised to the
        // minimum. Continuing the example with heights 20, 30, 10 and crossSpacing 4 px gives
        // crossAxisSizes [30, 10], mainAxisOffsets [0, 34], a cross total of 44 and a widest run
        // of 88.
        val contentMainSize = if (mainAxisMax != Constraints.Infinity && sizeMode == SizeMode.Expand) {
            mainAxisMax
        } else {
            maxOf(accumulatedMainAxisSize, mainAxisMin)
        }

        val contentCrossSize = maxOf(accumulatedCrossAxisSize, crossAxisMin)

        val width = if (isHorizontal) contentMainSize else contentCrossSize
        val height = if (isHorizontal) contentCrossSize else contentMainSize

        return layout(
            width,
            height,
            emptyMap(),
            FlowPlacementBlock(
                rows = rows,
                measureScope = this,
                spacing = spacing,
                startArrangement = mainArrangement,
                endArrangement = lastLineArrangement,
                orientation = orientation,
                mainAxisLayoutSize = contentMainSize,
                crossAxisAlignment = crossAlignment,
                crossAxisSizes = crossAxisSizes,
                mainAxisOffsets = mainAxisOffsets
            )
        )
    }
}
