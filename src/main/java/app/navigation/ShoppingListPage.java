/*
 * Fixed navigation entry for the shopping list, with a title resource and a badge flow drawn from
 * the list repository; route, name and qualified name are all shoppinglist.
 */
package app.navigation;

import cz.penny.app.R;

import app.flows.TaggedFlow;

import app.util.AppUtils;

import kotlinx.coroutines.flow.Flow;

public final class ShoppingListPage extends NavigationPage {
    public ShoppingListPage() {
        super("shoppinglist");
    }

    @Override // app.navigation.NavigationPage
    public Integer getTitleResId() {
        return Integer.valueOf(R.string.ShoppingList_Title);
    }

    @Override // app.navigation.NavigationPage
    public Flow<Integer> getBadge(BadgeProvider badgeProvider) {
        AppUtils.checkNotNullParameter(badgeProvider, "badgeProvider");
        // observeItems is called on every getBadge call, so each caller gets its own flow, wrapped
        // with tag 5.
        return new TaggedFlow(badgeProvider.listRepository.observeItems(), 5);
    }

    @Override // app.navigation.NavigationPage
    public String getQualifiedName() {
        return "shoppinglist";
    }

    @Override // app.navigation.NavigationPage
    public String getName() {
        return "shoppinglist";
    }
}
