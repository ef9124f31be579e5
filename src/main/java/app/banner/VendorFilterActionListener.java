/*
 * Feeds filter and search actions from the filter UI back into the vendor list view model of a
 * ConsentVendorStore. applySelection writes the chosen map into one of the view model's two
 * selected maps, refreshes the list, then tells the host whether a filter is now active.
 * clearSearch empties the query and refreshes, and refresh only refreshes.
 */
package app.banner;

import app.consent.ConsentHelper;
import filter.FilterCallback;
import model.VendorListData;
import consent.sdk.StringUtils;
import viewmodel.VendorListViewModel;

import java.util.Map;

public final class VendorFilterActionListener implements FilterCallback {
    /**
     * Read only by refresh.
     */
    public final int mode;
    public final ConsentVendorStore host;

    public VendorFilterActionListener(ConsentVendorStore host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public final void applySelection(Map map) {
        ConsentHelper consentHelper = ConsentVendorStore.Companion;
        ConsentVendorStore host = this.host;
        nh.i0_2.l(host, "this$0");
        nh.i0_2.l(map, "selectedMap");
        VendorListViewModel viewModel = host.getViewModel();
        // the selection goes to whichever vendor list is currently shown
        (viewModel.usesPrimaryList() ? viewModel.primarySelectedMap : viewModel.secondarySelectedMap).update(map);
        // The refresh runs after the map update, so the rebuilt list sees the new selection.
        viewModel.refreshList();
        // The flag is true only for a non-empty map: one selected entry gives true, an empty map
        // gives false; the view model's current vendorListData goes along with it.
        host.updateFilterState(true ^ map.isEmpty(), (VendorListData) StringUtils.requireValue(host.getViewModel().vendorListData));
    }

    @Override // filter.FilterCallback
    public final void clearSearch() {
        ConsentHelper consentHelper = ConsentVendorStore.Companion;
        ConsentVendorStore host = this.host;
        nh.i0_2.l(host, "this$0");
        VendorListViewModel viewModel = host.getViewModel();
        // The query is reset before the refresh so that refresh runs with no search text.
        viewModel.searchQuery = "";
        viewModel.refreshList();
    }

    public final void refresh() {
        switch (mode) {
            case 2:
                ConsentHelper consentHelper = ConsentVendorStore.Companion;
                ConsentVendorStore host = this.host;
                nh.i0_2.l(host, "this$0");
                host.getViewModel().refreshList();
                return;
            default:
                ConsentHelper consentHelper2 = ConsentVendorStore.Companion;
                ConsentVendorStore host2 = this.host;
                nh.i0_2.l(host2, "this$0");
                host2.getViewModel().refreshList();
                return;
        }
    }
}
