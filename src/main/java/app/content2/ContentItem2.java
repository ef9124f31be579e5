package app.content2;

/**
 * A widget that may stand inside a content container.
 */
public interface ContentItem2 {
}
