package app.content2;

/**
 * The size class of a headline: a section, a page or a menu headline.
 */
public enum HeadlineStyle {
    SECTION,
    PAGE,
    MENU
}
