/*
 * Bridges either a ListState (kind 0) or a PagerScrollState (any other kind) to
 * AnimationController. Each call is dispatched on kind to the matching forward check, scroll-by or
 * scroll-to helper. Suspending calls return the suspended marker unchanged so the caller suspends,
 * and return Unit otherwise. collectionInfo depends only on reverse, and pseudoScrollOffset folds
 * the position into one float.
 */
package app.compose.lazy;

import kotlin.coroutines.Continuation;

import app.consent3.ScrollExtensions;
import app.core.Unit;
import app.intrinsics.CoroutineSingletons;
import app.pager.PagerScrollState;
import app.semantics.CollectionSize;
import app.ui.compose2.AnimationController;
import app.ui.content.Scrollable;

public final class ScrollableAdapter implements AnimationController {
    public final int kind;
    public final Scrollable source;
    public final boolean reverse;

    /**
     * kind must match the scrollable's actual type, because every method casts source according to
     * kind.
     */
    public ScrollableAdapter(Scrollable scrollable, boolean z, int i) {
        this.kind = i;
        this.source = scrollable;
        this.reverse = z;
    }

    @Override // app.ui.compose2.AnimationController
    public final boolean canScrollForward() {
        int i = this.kind;
        Scrollable scrollable = this.source;
        switch (i) {
            case 0:
                return ((ListState) scrollable).canScrollForward();
            default:
                return ((PagerScrollState) scrollable).canScrollForward();
        }
    }

    @Override // app.ui.compose2.AnimationController
    public final Object animateScrollBy(float f, Continuation continuation) {
        Object result;
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Scrollable scrollable = this.source;
        switch (i) {
            case 0:
                result = ScrollExtensions.animateScrollBy((ListState) scrollable, f, continuation);
                break;
            default:
                result = ScrollExtensions.animateScrollBy((PagerScrollState) scrollable, f, continuation);
                break;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    @Override // app.ui.compose2.AnimationController
    public final CollectionSize collectionInfo() {
        int i = this.kind;
        boolean z = this.reverse;
        // Both kinds give the same result: (-1, 1) when reverse is set and (1, -1) otherwise.
        switch (i) {
            case 0:
                if (z) {
                    return new CollectionSize(-1, 1);
                }
                return new CollectionSize(1, -1);
            default:
                if (z) {
                    return new CollectionSize(-1, 1);
                }
                return new CollectionSize(1, -1);
        }
    }

    @Override // app.ui.compose2.AnimationController
    public final Object scrollToItem(int i, Continuation continuation) {
        Object result;
        Unit unit = Unit.INSTANCE;
        int i2 = this.kind;
        Scrollable scrollable = this.source;
        switch (i2) {
            case 0:
                // Lists scroll to an item index and pagers to a page index; both use the same
                // argument i.
                result = ListState.scrollToItem((ListState) scrollable, i, continuation);
                break;
            default:
                result = PagerScrollState.scrollToPage((PagerScrollState) scrollable, i, continuation);
                break;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    // index plus the offset scaled down into the fraction
    @Override // app.ui.compose2.AnimationController
    public final float pseudoScrollOffset() {
        int i = this.kind;
        Scrollable scrollable = this.source;
        switch (i) {
            case 0:
                ListState listState = (ListState) scrollable;
                // Example: index 3 with offset 250 gives 3 + 250/100000 = 3.0025. The fractional
                // part stays below 1 only while the offset is under 100000.
                return listState.scrollPosition.getIndex() + (listState.scrollPosition.getScrollOffset() / 100000.0f);
            default:
                PagerScrollState pagerState = (PagerScrollState) scrollable;
                // Pagers combine the current page and its page offset in the same way.
                return pagerState.scrollPosition.currentPage.getIntValue() + (pagerState.scrollPosition.currentPageOffset.getIntValue() / 100000.0f);
        }
    }
}
