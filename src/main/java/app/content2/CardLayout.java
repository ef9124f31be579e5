package app.content2;

/**
 * The shape of the cards of a content card list.
 */
public enum CardLayout {
    LANDSCAPE,
    PORTRAIT,
    SQUARE,
    ROUND
}
