/*
 * Places the runs built by FlowMeasurePolicy. For each run it computes every item's main-axis size
 * and lets an arrangement turn those sizes into start positions. It then shifts each item across
 * the run by the cross-axis alignment and places it at the run's stored cross-axis start.
 */
package flowlayout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class FlowPlacementBlock(
    val rows: List<List<Placeable>>,
    val measureScope: MeasureScope,
    val spacing: Float,
    val startArrangement: MainAxisAlignment,
    val endArrangement: MainAxisAlignment,
    val orientation: Orientation,
    val mainAxisLayoutSize: Int,
    val crossAxisAlignment: CrossAxisAlignment,
    val crossAxisSizes: List<Int>,
    val mainAxisOffsets: List<Int>
) : Lambda<Unit>(1), (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // Runs are handled in order, and rowIndex links each run to its entries in crossAxisSizes
        // and mainAxisOffsets.
        rows.forEachIndexed { rowIndex, rowItems ->

            // --- MAIN AXIS ARRANGEMENT ---
            val mainAxisSizes = IntArray(rowItems.size) { index ->
                val size = if (orientation == Orientation.Horizontal)
                    rowItems[index].width else rowItems[index].height
                // Each size includes the spacing after the item, except for the last item; with 8
                // px spacing, items 40 and 40 wide give [48, 40].
                size + if (index < rowItems.lastIndex)
                    with(measureScope) { Dp(spacing).roundToPx() } else 0
            }

            // The last row is arranged with its own alignment
            val arrangementStrategy =
                if (rowIndex < rows.lastIndex) startArrangement.arrangement else endArrangement.arrangement

            // Zero-filled output; arrange writes each item's start position into it, measured
            // within mainAxisLayoutSize.
            val mainAxisPositions = IntArray(rowItems.size) { 0 }

            with(arrangementStrategy) {
                measureScope.arrange(
                    mainAxisLayoutSize,
                    mainAxisSizes,
                    mainAxisPositions
                )
            }

            // --- PLACE ITEMS ---
            rowItems.forEachIndexed { index, item ->

                val crossOffset = when (crossAxisAlignment.ordinal) {
                    // centered within the row
                    0 ->
                        Alignment.Center.align(
                            IntSize.Zero,
                            IntSize(
                                0,
                                crossAxisSizes[rowIndex] -
                                        (if (orientation == Orientation.Horizontal)
                                            item.height else item.width)
                            ),
                            LayoutDirection.Ltr
                        ).y

                    // aligned to the row start
                    1 -> 0

                    // aligned to the row end
                    2 ->
                        crossAxisSizes[rowIndex] -
                                (if (orientation == Orientation.Horizontal)
                                    item.height else item.width)

                    else -> throw NoWhenBranchMatchedException()
                }

                // place is called inside the placement scope. crossOffset shifts an item within
                // its run: in a 30 px run, a 10 px item gets 10 when centered and 20 when aligned
                // to the end.
                with(scope) {
                    // Horizontal puts the main position on x and the run's cross start plus
                    // crossOffset on y, while vertical swaps them; e.g. a 20 px item centered in
                    // the first 30 px run lands at y 5.
                    if (orientation == Orientation.Horizontal) {
                        item.place(
                            mainAxisPositions[index],
                            mainAxisOffsets[rowIndex] + crossOffset
                        )
                    } else {
                        item.place(
                            mainAxisOffsets[rowIndex] + crossOffset,
                            mainAxisPositions[index]
                        )
                    }
                }
            }
        }
    }
}
