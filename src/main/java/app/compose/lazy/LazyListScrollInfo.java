/*
 * Exposes a ListState to scroll animation code. Item counts, first and last visible indices and
 * offsets are read from the state's scroll position and latest layout info. snapToItem jumps by
 * requesting a new position, clearing the remembered key, resetting the item animator and
 * triggering remeasure. calculateDistanceTo estimates the pixel distance to an item from the
 * average size of the visible items. performScroll runs a block inside the state's scroll at
 * default priority.
 */
package app.compose.lazy;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.actions.ScrollPriority;
import app.collections.ListBuildersKt;
import kotlin.jvm.internal.Intrinsics;
import app.core.Unit;
import app.intrinsics.CoroutineSingletons;
import app.layout.RemeasureHandle;
import app.ui.compose2.AnimateScrollScope;
import app.ui.compose2.ScrollBlock;
import app.ui.content.ScrollingScope;
import app.unit.Density;

public final class LazyListScrollInfo implements AnimateScrollScope {
    public final ListState state;
    public final int maxCount = 100;

    public LazyListScrollInfo(ListState listState) {
        Intrinsics.checkNotNullParameter(listState, "state");
        this.state = listState;
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final int getItemCount() {
        return this.state.getLayoutInfo().getTotalItemsCount();
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final int getMaxCount() {
        return this.maxCount;
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final int getFirstVisibleItemScrollOffset() {
        return this.state.scrollPosition.getScrollOffset();
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final int getLastVisibleItemIndex() {
        ListItemInfo lastVisibleItem = (ListItemInfo) ListBuildersKt.lastOrNull(this.state.getLayoutInfo().getVisibleItemsInfo());
        int lastIndex;
        if (lastVisibleItem != null) {
            lastIndex = lastVisibleItem.index;
        } else {
            // With no visible items the last index falls back to 0.
            lastIndex = 0;
        }
        return lastIndex;
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final void snapToItem(ScrollingScope scrollingScope, int i, int i2) {
        Intrinsics.checkNotNullParameter(scrollingScope, "<this>");
        ListState listState = this.state;
        listState.scrollPosition.requestPosition(i, i2);
        // The steps run in this order: request the position, clear lastKnownKey, reset the
        // animator, then trigger the remeasurement handle if one is attached.
        listState.scrollPosition.lastKnownKey = null;
        listState.itemAnimator.reset();
        RemeasureHandle remeasurement = listState.remeasurement;
        if (remeasurement != null) {
            ((androidx.compose.ui.node.a_2) remeasurement).k();
        }
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final int getFirstVisibleItemIndex() {
        return this.state.scrollPosition.getIndex();
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final Integer getTargetItemOffset(int i) {
        ListItemInfo itemInfo;
        List visibleItems = this.state.getLayoutInfo().getVisibleItemsInfo();
        // A linear scan of the visible items returns the offset of the item whose index equals i,
        // or null when that item is not visible.
        int size = visibleItems.size();
        int i2 = 0;
        while (true) {
            if (i2 < size) {
                itemInfo = (ListItemInfo) visibleItems.get(i2);
                if (itemInfo.index == i) {
                    break;
                }
                i2++;
            } else {
                itemInfo = null;
                break;
            }
        }
        Integer offset = null;
        if (itemInfo != null) {
            offset = Integer.valueOf(itemInfo.offset);
        }
        return offset;
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final Density getDensity() {
        return this.state.density;
    }

    @Override // app.ui.compose2.AnimateScrollScope
    public final float calculateDistanceTo(int i, int i2) {
        ListLayoutInfo layoutInfo = this.state.getLayoutInfo();
        List visibleItems = layoutInfo.getVisibleItemsInfo();
        int size = visibleItems.size();
        int totalSize = 0;
        for (int i4 = 0; i4 < size; i4++) {
            totalSize += ((ListItemInfo) visibleItems.get(i4)).size;
        }
        // This is the average main-axis size of the visible items plus the item spacing. The
        // visible list must be non-empty, because its size is the divisor.
        int averageItemSize = totalSize / visibleItems.size() + layoutInfo.getMainAxisItemSpacing();
        int indexDiff = i - getFirstVisibleItemIndex();
        int extraPixels = Math.min(Math.abs(i2), averageItemSize);
        int negativeExtraPixels = extraPixels * -1;
        if (i2 < 0) {
            extraPixels = negativeExtraPixels;
        }
        // Example: visible sizes 100 and 120 with spacing 10 give an average of 120. For target
        // index 5 from first index 2, with a scroll offset of 30 and i2 = 200, the extra pixels
        // are min(200, 120) = 120, so the result is 120*3 + 120 - 30 = 450.
        return ((float) (averageItemSize * indexDiff)) + extraPixels - getFirstVisibleItemScrollOffset();
    }

    public final Object performScroll(ScrollBlock block, Continuation continuation) {
        ScrollPriority priority = ScrollPriority.Default;
        Object result = this.state.scroll(priority, block, continuation);
        // A suspended marker is passed straight up so the caller suspends; otherwise Unit marks
        // completion.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
