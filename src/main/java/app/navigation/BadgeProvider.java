/*
 * Pairs the cart state and the shopping-list repository that page badges read from:
 * ShoppingCartPage builds its badge from cartRepository, ShoppingListPage from listRepository.
 */
package app.navigation;

import app.cart2.CartStateHolder;

import app.shoppinglist.data.ShoppingListRepository;

public final class BadgeProvider {
    public final CartStateHolder cartRepository;
    public final ShoppingListRepository listRepository;

    public BadgeProvider(CartStateHolder cartRepository, ShoppingListRepository listRepository) {
        this.cartRepository = cartRepository;
        this.listRepository = listRepository;
    }
}
