package search.paging;

import app.content3.i0_2;

import pages.CurrentPageSupplier;

import qm.g_2;

import queries.PageQuery;

import app.search.StateUpdater;

import xj.k_2;
import xj.n_2;

/**
 * Keeps a current page and updates it over loads.
 */
public final class QueryPager {

    public final n_2 queryFunction;

    public final k_2 setLoading;

    public final xj.a_2 currentPageProvider;

    public final k_2 onPageChanged;

    public final int initialPage;

    public int currentPage;

    public QueryPager(int initialPage, StateUpdater setLoading, PageQuery queryFunction,
                      CurrentPageSupplier currentPageProvider, StateUpdater onPageChanged) {
        this.initialPage = initialPage;
        this.setLoading = setLoading;
        this.queryFunction = queryFunction;
        this.currentPageProvider = currentPageProvider;
        this.onPageChanged = onPageChanged;
        this.currentPage = initialPage;
    }

    /**
     * The query runs with the page held before this call. currentPage is refreshed from the
     * provider only afterwards, and that new value goes to onPageChanged.
     */
    public final g_2 search(String query) {
        i0_2.l(query, "query");
        this.setLoading.invoke(true);
        g_2 flow = (g_2) this.queryFunction.invoke(query, this.currentPage);
        this.currentPage = ((Number) this.currentPageProvider.invoke()).intValue();
        this.onPageChanged.invoke(this.currentPage);
        // If queryFunction or a callback throws, this line is skipped and loading stays true.
        this.setLoading.invoke(false);
        return flow;
    }
}
