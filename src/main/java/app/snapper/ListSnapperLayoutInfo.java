/*
 * Adapts a lazy list's scroll state to the snapper layout contract. It reports whether the list
 * can scroll each way, which item is current, the effective viewport end, and how far the list
 * must move to bring an index to its snap position. The current item comes from a derived state
 * over a CurrentItemProvider. The viewport end is reduced by a mutable int state that starts at 0.
 * distanceToSnap uses an item's real offset when that item is visible; otherwise it estimates from
 * the current item and the average visible item size.
 */
package app.snapper;

import app.collections.ListBuildersKt;
import app.compose.lazy.ArticleListState;
import app.compose.lazy.ListLayoutInfo;
import app.compose.lazy.ListScrollState;
import app.content3.Checks;
import app.functions.SuspendFunction;
import app.math.MathHelpers;
import app.providers.CurrentItemProvider;
import app.reflect.StateCollectors;
import app.runtime.LimitMode;
import app.runtime.MutableIntHolder;
import app.runtime.SaverMarker2;
import app.sequences.FilteredSequence;
import app.sequences.SequenceOps;
import java.util.Iterator;
import java.util.List;

public final class ListSnapperLayoutInfo extends SnapperLayoutInfoBase {
    public final ListScrollState lazyListState;
    public final SuspendFunction snapOffsetForItem;
    public final MutableIntHolder availableViewportEnd;
    public final LimitMode currentItemState;

    public ListSnapperLayoutInfo(ListScrollState lazyListState, SuspendFunction suspendFunction) {
        Checks.checkParameter(suspendFunction, "snapOffsetForItem");
        this.lazyListState = lazyListState;
        this.snapOffsetForItem = suspendFunction;
        // Starts at 0, so viewportEndOffset equals the layout's own viewport end until this state
        // changes.
        this.availableViewportEnd = StateCollectors.mutableStateOf(0, SaverMarker2.INSTANCE);
        // Derived state, so currentItem returns the provider's latest result rather than a value
        // stored once.
        this.currentItemState = StateCollectors.derivedStateOf(new CurrentItemProvider(this, 14));
    }

    // Average size of a visible item including the spacing between items, or -1 when it can't be computed.
    public final float averageItemSize() {
        ListLayoutInfo lazyListLayoutInfo = this.lazyListState.layoutInfo();
        List visibleItems = lazyListLayoutInfo.visibleItems();
        if (visibleItems.isEmpty()) {
            return -1.0f;
        }
        Iterator iterator;

        // Item with the smallest start offset.
        ArticleListState firstItem = null;
        iterator = visibleItems.iterator();
        if (iterator.hasNext()) {
            firstItem = (ArticleListState) iterator.next();
            int minOffset = firstItem.offset;
            while (iterator.hasNext()) {
                ArticleListState item = (ArticleListState) iterator.next();
                if (minOffset > item.offset) {
                    firstItem = item;
                    minOffset = item.offset;
                }
            }
        }
        if (firstItem == null) {
            return -1.0f;
        }

        // Item with the largest end offset.
        ArticleListState lastItem = null;
        iterator = visibleItems.iterator();
        if (iterator.hasNext()) {
            lastItem = (ArticleListState) iterator.next();
            int maxEnd = lastItem.offset + lastItem.size;
            while (iterator.hasNext()) {
                ArticleListState item = (ArticleListState) iterator.next();
                int end = item.offset + item.size;
                if (maxEnd < end) {
                    lastItem = item;
                    maxEnd = end;
                }
            }
        }
        if (lastItem == null) {
            return -1.0f;
        }
        // Span from the earliest start to the latest end; for example, items at offset 0 size 100
        // and offset 110 size 100 give 210 - 0 = 210.
        int sizeSum = Math.max(firstItem.offset + firstItem.size, lastItem.offset + lastItem.size) - Math.min(firstItem.offset, lastItem.offset);
        if (sizeSum == 0) {
            return -1.0f;
        }
        ListLayoutInfo pageContentState = this.lazyListState.layoutInfo();
        // Adds the gap between the first two items in list order, then divides by the visible
        // count; continuing the example, the gap is 110 - (0 + 100) = 10, and (210 + 10) / 2 =
        // 110.
        return (sizeSum + (pageContentState.visibleItems().size() >= 2 ? ((ArticleListState) pageContentState.visibleItems().get(1)).offset - (((ArticleListState) pageContentState.visibleItems().get(0)).offset + ((ArticleListState) pageContentState.visibleItems().get(0)).size) : 0)) / (float) lazyListLayoutInfo.visibleItems().size();
    }

    @Override
    public boolean canScrollForward() {
        ArticleListState lastItem = (ArticleListState) ListBuildersKt.lastOrNull(this.lazyListState.layoutInfo().visibleItems());
        boolean z = false;
        if (lastItem != null) {
            int numItems = this.lazyListState.layoutInfo().totalItemCount();
            // True when the last visible item is not the final index, or when its end passes the
            // effective viewport end; for example, with 10 items, the last visible at index 9 with
            // offset 900 and size 200, and a viewport end of 1000, 1100 > 1000 gives true.
            if (lastItem.index < numItems - 1 || lastItem.offset + lastItem.size > this.viewportEndOffset()) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean canScrollBackward() {
        ArticleListState firstItem = (ArticleListState) ListBuildersKt.firstOrNull(this.lazyListState.layoutInfo().visibleItems());
        boolean z = false;
        if (firstItem != null) {
            // A negative offset means the first item is partly scrolled off the start, so the list
            // can still move back even at index 0.
            if (firstItem.index > 0 || firstItem.offset < 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public int distanceToSnap(int targetIndex) {
        SnapperLayoutItemInfo snapperLayoutItemInfo1;
        {
            // Visible items are mapped lazily to item infos and scanned until one has the target
            // index; the result stays null if the target is not visible.
            FilteredSequence itemInfos = SequenceOps.map(ListBuildersKt.asSequence((Iterable) this.lazyListState.layoutInfo().visibleItems()), SnapperFunctions.toItemInfo);
            Object invoke;
            Iterator iterator = itemInfos.sequence.iterator();
            do {
                if (!iterator.hasNext()) {
                    invoke = null;
                    break;
                }
                invoke = itemInfos.transformer.invoke(iterator.next());
            } while (((SnapperLayoutItemInfo) invoke).item.index != targetIndex);
            snapperLayoutItemInfo1 = (SnapperLayoutItemInfo) invoke;
        }
        if (snapperLayoutItemInfo1 != null) {
            ArticleListState item1 = snapperLayoutItemInfo1.item;
            // The distance is the item's offset minus its snap offset; for example, offset 150
            // with a snap offset of 0 needs a scroll of 150.
            return item1.offset - ((Number) this.snapOffsetForItem.invoke(this, snapperLayoutItemInfo1)).intValue();
        } else {
            SnapperLayoutItemInfo snapperLayoutItemInfo2 = this.currentItem();
            if (snapperLayoutItemInfo2 == null) {
                // With no visible target and no current item, no distance can be given, so 0 is
                // returned.
                return 0;
            }
            ArticleListState item = snapperLayoutItemInfo2.item;
            float averageSize = this.averageItemSize();
            // Estimates the target's offset from the current item; for example, current index 2 at
            // offset 30, target 5 and an average of 110 give 30 + round(110*3) = 360 before the
            // snap offset is subtracted.
            int size = MathHelpers.roundToInt(averageSize * (float) (targetIndex - item.index));
            int startOffset = item.offset + size;
            return startOffset - ((Number) this.snapOffsetForItem.invoke(this, snapperLayoutItemInfo2)).intValue();
        }
    }

    @Override
    public SnapperLayoutItemInfo currentItem() {
        return (SnapperLayoutItemInfo) currentItemState.getValue();
    }

    @Override
    public int viewportEndOffset() {
        ListLayoutInfo lazyListLayoutInfo = lazyListState.layoutInfo();
        // The stored amount is subtracted from the layout's viewport end, so a value of 0 leaves
        // the end unchanged.
        return (lazyListLayoutInfo.viewportEndOffset()) - ((Number) availableViewportEnd.getValue()).intValue();
    }
}
