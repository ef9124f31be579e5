/*
 * Navigation entry for the shopping cart keyed by a codename, with a title resource and a badge.
 * The badge flow wraps the cart's entries, and RouteUtil builds the route from the shoppingcart
 * prefix and the codename.
 */
package app.navigation;

import cz.penny.app.R;

import app.flows.TaggedFlow;

import app.util.AppUtils;

import kotlinx.coroutines.flow.Flow;

import app.routing.RouteUtil;

public final class ShoppingCartPage extends NavigationPage {
    public final String codename;

    public ShoppingCartPage(String str) {
        super("shoppingcart");
        AppUtils.checkNotNullParameter(str, "codename");
        this.codename = str;
    }

    @Override // app.navigation.NavigationPage
    public Integer getTitleResId() {
        return Integer.valueOf(R.string.CartOverview_Title);
    }

    @Override // app.navigation.NavigationPage
    public Flow<Integer> getBadge(BadgeProvider badgeProvider) {
        AppUtils.checkNotNullParameter(badgeProvider, "badgeProvider");
        // Each call builds a new TaggedFlow over cartRepository.entries; the cart uses tag 4,
        // while ShoppingListPage uses 5.
        return new TaggedFlow(badgeProvider.cartRepository.entries, 4);
    }

    @Override // app.navigation.NavigationPage
    public String getRoute() {
        return RouteUtil.buildRoute("shoppingcart", this.codename);
    }

    /**
     * Both names are null for the cart page, as for the other codename-keyed pages except
     * ArticlePage and ContentPage.
     */
    @Override // app.navigation.NavigationPage
    public String getQualifiedName() {
        return null;
    }

    @Override // app.navigation.NavigationPage
    public String getName() {
        return null;
    }
}
