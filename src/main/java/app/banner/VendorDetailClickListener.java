/*
 * Routes a click to one of three tab selections on a ConsentVendorStore, always passing the
 * VendorListData captured at construction. Mode 0 selects the first vendor tab, 1 the second, and
 * any other value the third.
 */
package app.banner;

import android.view.View;

import app.consent.ConsentHelper;
import model.VendorListData;

public final class VendorDetailClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1, negative ones included, selects the third tab.
     */
    public final int mode;
    public final ConsentVendorStore host;
    /**
     * Final and set once, so every click hands over this same record; showing other vendor data
     * needs a new listener.
     */
    public final VendorListData vendorListData;

    public VendorDetailClickListener(ConsentVendorStore host, VendorListData vendorListData, int mode) {
        this.mode = mode;
        this.host = host;
        this.vendorListData = vendorListData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConsentHelper consentHelper = ConsentVendorStore.Companion;
                ConsentVendorStore host = this.host;
                nh.i0_2.l(host, "this$0");
                VendorListData vendor = vendorListData;
                nh.i0_2.l(vendor, "$vendorListData");
                host.selectFirstVendorTab(vendor);
                return;
            case 1:
                ConsentHelper consentHelper2 = ConsentVendorStore.Companion;
                ConsentVendorStore host2 = this.host;
                nh.i0_2.l(host2, "this$0");
                VendorListData vendor2 = vendorListData;
                nh.i0_2.l(vendor2, "$vendorListData");
                host2.selectSecondVendorTab(vendor2);
                return;
            default:
                ConsentHelper consentHelper3 = ConsentVendorStore.Companion;
                ConsentVendorStore host3 = this.host;
                nh.i0_2.l(host3, "this$0");
                VendorListData vendor3 = vendorListData;
                nh.i0_2.l(vendor3, "$vendorListData");
                host3.selectThirdVendorTab(vendor3);
                return;
        }
    }
}
