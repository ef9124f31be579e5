package app.content2;

/**
 * A widget of a content page's top-level list, as the page mapper builds it.
 */
public interface ContentItem {
}
