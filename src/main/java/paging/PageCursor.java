/*
 * Walks through pages: loadNext asks the loader for the current page's flow, then moves page to
 * whatever nextPageSupplier returns and reports the new page to onPageChanged.
 */
package paging;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageCursor {
    public final int initialPage;
    public final Function1 loader;
    public final Function0 nextPageSupplier;
    public final Function1 onPageChanged;
    public int page;

    public PageCursor(int i, Function1 sortStateUpdater, Function0 function0, Function1 sortStateUpdater2) {
        this.initialPage = i;
        this.loader = sortStateUpdater;
        this.nextPageSupplier = function0;
        this.onPageChanged = sortStateUpdater2;
        this.page = i;
    }

    public final Flow loadNext() {
        Integer valueOf = Integer.valueOf(this.page);
        Function1 function1 = this.loader;
        // The loader gets the page before it advances; for example, with page 3 and a supplier
        // returning 4, loader(3) runs, page becomes 4 and onPageChanged(4) follows.
        Flow flowCollector = (Flow) function1.invoke(valueOf);
        int iIntValue = ((Number) this.nextPageSupplier.invoke()).intValue();
        this.page = iIntValue;
        this.onPageChanged.invoke(Integer.valueOf(iIntValue));
        return flowCollector;
    }
}
