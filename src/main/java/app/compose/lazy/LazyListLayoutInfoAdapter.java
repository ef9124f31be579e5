/*
 * Adapts a ListState to BeyondBoundsState by reading the state's current layout info and scroll
 * position. The placed index range is widened by prefetchCount items on each side and clamped to
 * the list bounds.
 */
package app.compose.lazy;

import java.util.Collection;

import app.collections.ListBuildersKt;
import kotlin.jvm.internal.Intrinsics;
import app.layout.RemeasureHandle;
import app.ui.compose2.BeyondBoundsState;

public final class LazyListLayoutInfoAdapter implements BeyondBoundsState {
    public final ListState state;
    public final int prefetchCount;

    public LazyListLayoutInfoAdapter(ListState listState, int i) {
        Intrinsics.checkNotNullParameter(listState, "state");
        this.state = listState;
        this.prefetchCount = i;
    }

    @Override // app.ui.compose2.BeyondBoundsState
    public final int getItemCount() {
        return this.state.getLayoutInfo().getTotalItemsCount();
    }

    @Override // app.ui.compose2.BeyondBoundsState
    public final int getLastPlacedIndex() {
        // Example: with 20 items, a last visible index of 15 and prefetchCount 2, the result is
        // min(19, 17) = 17. The visible list must be non-empty here, which is the condition
        // hasVisibleItems reports.
        return Math.min(getItemCount() - 1, ((ListItemInfo) ListBuildersKt.last(this.state.getLayoutInfo().getVisibleItemsInfo())).index + this.prefetchCount);
    }

    @Override // app.ui.compose2.BeyondBoundsState
    public final boolean hasVisibleItems() {
        return !((Collection) this.state.getLayoutInfo().getVisibleItemsInfo()).isEmpty();
    }

    @Override // app.ui.compose2.BeyondBoundsState
    public final void remeasure() {
        RemeasureHandle remeasurement = this.state.remeasurement;
        // No remeasure happens until a remeasurement handle has been attached to the state.
        if (remeasurement != null) {
            ((androidx.compose.ui.node.a_2) remeasurement).k();
        }
    }

    @Override // app.ui.compose2.BeyondBoundsState
    public final int getFirstPlacedIndex() {
        // Example: a first index of 1 with prefetchCount 2 clamps to 0.
        return Math.max(0, this.state.scrollPosition.getIndex() - this.prefetchCount);
    }
}
