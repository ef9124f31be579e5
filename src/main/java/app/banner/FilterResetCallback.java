/*
 * Resets the search query kept in the host screen's banner data holder to an empty string, then
 * calls notifyDataChanged on that same holder.
 */
package app.banner;

import state.OTBannerDataHolder;
import widgets.ResetListener;

public final class FilterResetCallback implements ResetListener {
    public final OtSdkFilterScreen host;

    public FilterResetCallback(OtSdkFilterScreen otSdkFilterScreen) {
        this.host = otSdkFilterScreen;
    }

    @Override
    public final void onReset() {
        OtSdkFilterScreen otSdkFilterScreen = this.host;
        OTBannerDataHolder bannerDataHolder = otSdkFilterScreen.getBannerDataHolder();
        bannerDataHolder.searchQuery = "";
        bannerDataHolder.notifyDataChanged();
    }
}
