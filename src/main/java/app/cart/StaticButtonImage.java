package app.cart;

/**
 * A button image that does not change with the button's state.
 */
public final class StaticButtonImage extends ButtonImage {
}
