/*
 * Measures its single child at a fraction of a maximum width and height held in observable state.
 * Any axis whose state is missing or holds Integer.MAX_VALUE falls back to the incoming
 * constraints. When a target size is known for an axis, it becomes both the min and the max, which
 * forces the child to exactly that size; otherwise the incoming min and max pass through
 * unchanged. The node then reports the child's measured size and places it through a
 * PlacementBlock.
 */
package app.compose.lazy;

import app.collections.EmptyMapValue;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.ComposerHelpers;
import app.layout.MeasureResult;
import app.layout.MeasureScope;
import app.layout.Measurable;
import app.layout.Placeable;
import app.modifier.ModifierNode;
import app.node.MeasuringNode;
import app.runtime.ComposeState2;
import app.ui5.PlacementBlock;
import app.unit.Constraints;
import app.util.ResultUtils;

public final class FractionSizeNode extends ModifierNode implements MeasuringNode {
    public float fraction;
    public ComposeState2 maxWidthState;
    public ComposeState2 maxHeightState;

    @Override // app.node.MeasuringNode
    public final MeasureResult measure(MeasureScope measure, Measurable measurable, long constraints) {
        int width;
        int height;
        int minWidth;
        int minHeight;
        Intrinsics.checkNotNullParameter(measure, "$this$measure");
        ComposeState2 maxWidthState = this.maxWidthState;
        // Example: a max width of 300 with fraction 0.5 gives a width of 150 after rounding, and
        // the child is measured with both min and max width set to 150.
        if (maxWidthState == null || ((Number) maxWidthState.getValue()).intValue() == Integer.MAX_VALUE) {
            width = Integer.MAX_VALUE;
        } else {
            width = ResultUtils.roundToInt(((Number) maxWidthState.getValue()).floatValue() * this.fraction);
        }
        ComposeState2 maxHeightState = this.maxHeightState;
        if (maxHeightState == null || ((Number) maxHeightState.getValue()).intValue() == Integer.MAX_VALUE) {
            height = Integer.MAX_VALUE;
        } else {
            height = ResultUtils.roundToInt(((Number) maxHeightState.getValue()).floatValue() * this.fraction);
        }
        if (width != Integer.MAX_VALUE) {
            minWidth = width;
        } else {
            minWidth = Constraints.getMinWidth(constraints);
        }
        if (height != Integer.MAX_VALUE) {
            minHeight = height;
        } else {
            minHeight = Constraints.getMinHeight(constraints);
        }
        Placeable placeable = measurable.measure(ComposerHelpers.createConstraints(minWidth, width == Integer.MAX_VALUE ? Constraints.getMaxWidth(constraints) : width, minHeight, height == Integer.MAX_VALUE ? Constraints.getMaxHeight(constraints) : height));
        return measure.layout(placeable.width, placeable.height, EmptyMapValue.INSTANCE, new PlacementBlock(6, placeable));
    }
}
