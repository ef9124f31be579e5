package app.navigation;

import app.cart2.CartStateHolder;

import app.shoppinglist.db.Session;

/**
 * Holds the two sources that page badges read: cart state and shopping list items.
 */
public final class BadgeProvider {
    public final CartStateHolder cartRepository;
    // Interim (shell): ShoppingListRepository once it builds; its observeItems() reads this DAO.
    public final Session listRepository;

    public BadgeProvider(CartStateHolder cartRepository, Session listRepository) {
        this.cartRepository = cartRepository;
        this.listRepository = listRepository;
    }
}
