package app.cart;

/**
 * An image drawn on a button beside its label.
 */
public abstract class ButtonImage {
}
