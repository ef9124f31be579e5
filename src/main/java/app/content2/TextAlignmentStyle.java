package app.content2;

/**
 * The alignment of a headline's text.
 */
public enum TextAlignmentStyle {
    LEFT,
    CENTER,
    RIGHT
}
