package app.cart2;

/**
 * State of the cart: NotSet until a cart is known, then Loading or EmptyCart.
 */
public abstract class FacetResult {
}
