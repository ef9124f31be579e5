/*
 * Immutable bundle of three flags and eleven callbacks for a content page success screen, with
 * value equality, hashing and a readable string over all fourteen fields. The constructor first
 * hands each callback, with its field name, to nh.i0_2.l. Only then does it copy every value into
 * its field in a fixed order; the flags are stored as given.
 */
package app.article2;

public final class ContentPageSuccessScreenConfig {
    public final boolean hideMenu;
    public final boolean isCategory;
    /**
     * The xj.a_2, xj.k_2 and xj.n_2 values are kept exactly as given and are never invoked inside
     * this class.
     */
    public final xj.k_2 onAddCodeVoucherClicked;
    public final xj.n_2 onFavoriteClicked;
    public final xj.a_2 onLogout;
    public final xj.a_2 onPullRefresh;
    public final xj.a_2 onServiceBannerServiceClicked;
    public final xj.a_2 onServiceBannerTimeslotClicked;
    public final xj.a_2 resetCodeVoucherState;
    public final boolean shoppingCartEnabled;
    public final xj.k_2 showSnackBar;
    public final xj.n_2 updateCartQuantity;
    public final xj.n_2 updateShoppingListQuantity;
    public final xj.n_2 voucherUpdate;

    /**
     * Parameter order differs from field order. z, z2 and z3 are isCategory, shoppingCartEnabled
     * and hideMenu. They are followed by onLogout, updateShoppingListQuantity, updateCartQuantity,
     * voucherUpdate, showSnackBar, onServiceBannerServiceClicked, onServiceBannerTimeslotClicked,
     * resetCodeVoucherState, onAddCodeVoucherClicked, onPullRefresh and onFavoriteClicked.
     * Swapping two arguments of the same type therefore compiles but wires the wrong action.
     */
    public ContentPageSuccessScreenConfig(boolean z, boolean z2, boolean z3, xj.a_2 errorHandler, xj.n_2 suspendFunction, xj.n_2 suspendFunction2, xj.n_2 suspendFunction3, xj.k_2 function1, xj.a_2 errorHandler2, xj.a_2 errorHandler3, xj.a_2 errorHandler4, xj.k_2 function12, xj.a_2 errorHandler5, xj.n_2 suspendFunction4) {
        // The string passed with each callback names the field it will fill, not its parameter.
        nh.i0_2.l(errorHandler, "onLogout");
        nh.i0_2.l(suspendFunction, "updateShoppingListQuantity");
        nh.i0_2.l(suspendFunction2, "updateCartQuantity");
        nh.i0_2.l(suspendFunction3, "voucherUpdate");
        nh.i0_2.l(function1, "showSnackBar");
        nh.i0_2.l(errorHandler2, "onServiceBannerServiceClicked");
        nh.i0_2.l(errorHandler3, "onServiceBannerTimeslotClicked");
        nh.i0_2.l(errorHandler4, "resetCodeVoucherState");
        nh.i0_2.l(function12, "onAddCodeVoucherClicked");
        nh.i0_2.l(errorHandler5, "onPullRefresh");
        nh.i0_2.l(suspendFunction4, "onFavoriteClicked");
        this.isCategory = z;
        this.shoppingCartEnabled = z2;
        this.hideMenu = z3;
        this.onLogout = errorHandler;
        this.updateShoppingListQuantity = suspendFunction;
        this.updateCartQuantity = suspendFunction2;
        this.voucherUpdate = suspendFunction3;
        this.showSnackBar = function1;
        this.onServiceBannerServiceClicked = errorHandler2;
        this.onServiceBannerTimeslotClicked = errorHandler3;
        this.resetCodeVoucherState = errorHandler4;
        this.onAddCodeVoucherClicked = function12;
        this.onPullRefresh = errorHandler5;
        this.onFavoriteClicked = suspendFunction4;
    }

    /**
     * Flags are compared first with ==, so configs that differ only in a flag return false before
     * any callback is compared through nh.i0_2.c.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentPageSuccessScreenConfig)) {
            return false;
        }
        ContentPageSuccessScreenConfig contentPageSuccessScreenConfig = (ContentPageSuccessScreenConfig) obj;
        return this.isCategory == contentPageSuccessScreenConfig.isCategory && this.shoppingCartEnabled == contentPageSuccessScreenConfig.shoppingCartEnabled && this.hideMenu == contentPageSuccessScreenConfig.hideMenu && nh.i0_2.c(this.onLogout, contentPageSuccessScreenConfig.onLogout) && nh.i0_2.c(this.updateShoppingListQuantity, contentPageSuccessScreenConfig.updateShoppingListQuantity) && nh.i0_2.c(this.updateCartQuantity, contentPageSuccessScreenConfig.updateCartQuantity) && nh.i0_2.c(this.voucherUpdate, contentPageSuccessScreenConfig.voucherUpdate) && nh.i0_2.c(this.showSnackBar, contentPageSuccessScreenConfig.showSnackBar) && nh.i0_2.c(this.onServiceBannerServiceClicked, contentPageSuccessScreenConfig.onServiceBannerServiceClicked) && nh.i0_2.c(this.onServiceBannerTimeslotClicked, contentPageSuccessScreenConfig.onServiceBannerTimeslotClicked) && nh.i0_2.c(this.resetCodeVoucherState, contentPageSuccessScreenConfig.resetCodeVoucherState) && nh.i0_2.c(this.onAddCodeVoucherClicked, contentPageSuccessScreenConfig.onAddCodeVoucherClicked) && nh.i0_2.c(this.onPullRefresh, contentPageSuccessScreenConfig.onPullRefresh) && nh.i0_2.c(this.onFavoriteClicked, contentPageSuccessScreenConfig.onFavoriteClicked);
    }

    /**
     * Folds the fields in constructor order. It starts from isCategory's hash times 31 and passes
     * that through n3.a_2.g with shoppingCartEnabled, then with hideMenu. Each callback then adds
     * its own hashCode, and the total is multiplied by 31; onFavoriteClicked is added last with no
     * multiplier.
     */
    @Override // java.lang.Object
    public final int hashCode() {
        return this.onFavoriteClicked.hashCode() + ((this.onPullRefresh.hashCode() + ((this.onAddCodeVoucherClicked.hashCode() + ((this.resetCodeVoucherState.hashCode() + ((this.onServiceBannerTimeslotClicked.hashCode() + ((this.onServiceBannerServiceClicked.hashCode() + ((this.showSnackBar.hashCode() + ((this.voucherUpdate.hashCode() + ((this.updateCartQuantity.hashCode() + ((this.updateShoppingListQuantity.hashCode() + ((this.onLogout.hashCode() + n3.a_2.g(this.hideMenu, n3.a_2.g(this.shoppingCartEnabled, Boolean.hashCode(this.isCategory) * 31, 31), 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    /**
     * Lists all fourteen fields in constructor order; each callback appears as its own toString
     * text.
     */
    @Override // java.lang.Object
    public final String toString() {
        return "ContentPageSuccessScreenConfig(isCategory=" + this.isCategory + ", shoppingCartEnabled=" + this.shoppingCartEnabled + ", hideMenu=" + this.hideMenu + ", onLogout=" + this.onLogout + ", updateShoppingListQuantity=" + this.updateShoppingListQuantity + ", updateCartQuantity=" + this.updateCartQuantity + ", voucherUpdate=" + this.voucherUpdate + ", showSnackBar=" + this.showSnackBar + ", onServiceBannerServiceClicked=" + this.onServiceBannerServiceClicked + ", onServiceBannerTimeslotClicked=" + this.onServiceBannerTimeslotClicked + ", resetCodeVoucherState=" + this.resetCodeVoucherState + ", onAddCodeVoucherClicked=" + this.onAddCodeVoucherClicked + ", onPullRefresh=" + this.onPullRefresh + ", onFavoriteClicked=" + this.onFavoriteClicked + ")";
    }
}
