package app.article2;

/**
 * The state of a content page screen: blank, empty, loaded (Success) or failed
 * (ErrorWithException).
 */
public abstract class CartState {
}
