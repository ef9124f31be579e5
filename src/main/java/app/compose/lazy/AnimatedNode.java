/*
 * Wraps a PlacementAnimationNode built from the given item animation spec as a delegated modifier
 * node, and returns that same node as parent data, so layout code that reads an item's parent data
 * gets the animation node.
 */
package app.compose.lazy;

import app.animation.ItemAnimationSpec;
import kotlin.jvm.internal.Intrinsics;
import app.node.DelegatingModifierNode;
import app.node.ParentDataNode;
import app.ui.compose2.PlacementAnimationNode;
import app.unit.Density;

public final class AnimatedNode extends DelegatingModifierNode implements ParentDataNode {
    public final PlacementAnimationNode state;

    public AnimatedNode(ItemAnimationSpec animationSpec) {
        Intrinsics.checkNotNullParameter(animationSpec, "animationSpec");
        PlacementAnimationNode trackedComposable = new PlacementAnimationNode(animationSpec);
        delegate(trackedComposable);
        this.state = trackedComposable;
    }

    @Override // app.node.ParentDataNode
    public final Object modifyParentData(Density density, Object obj) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        // The incoming parent data obj is ignored and replaced by the animation node.
        return this.state;
    }
}
