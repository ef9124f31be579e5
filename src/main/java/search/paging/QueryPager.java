/*
 * Runs a query at the current page, then takes the new page from a provider and reports it,
 * switching a loading flag on and off around the call.
 */
package search.paging;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Keeps a current page and updates it over loads.
 */
public final class QueryPager {

    public final Function2 queryFunction;

    public final Function1 setLoading;

    public final Function0 currentPageProvider;

    public final Function1 onPageChanged;

    public final int initialPage;

    /**
     * Starts at initialPage and is replaced by the provider's value after each search.
     */
    public int currentPage;

    public QueryPager(int initialPage, Function1 setLoading, Function2 queryFunction,
                      Function0 currentPageProvider, Function1 onPageChanged) {
        this.initialPage = initialPage;
        this.setLoading = setLoading;
        this.queryFunction = queryFunction;
        this.currentPageProvider = currentPageProvider;
        this.onPageChanged = onPageChanged;
        this.currentPage = initialPage;
    }

    public final Flow search(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.setLoading.invoke(true);
        // The query gets the page from before this call; the page update comes after the flow is
        // created, and setLoading(false) runs before the flow is returned rather than after it is
        // collected.
        Flow flow = (Flow) this.queryFunction.invoke(query, this.currentPage);
        this.currentPage = ((Number) this.currentPageProvider.invoke()).intValue();
        this.onPageChanged.invoke(this.currentPage);
        this.setLoading.invoke(false);
        return flow;
    }
}
