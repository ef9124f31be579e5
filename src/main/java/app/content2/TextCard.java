package app.content2;

/**
 * Written for the build: a text card widget, named by the content page's list renderer
 * (app/article2/ListItemRenderer.kt). The page mapper makes none and the tree holds none of its
 * fields, so it carries none.
 */
public final class TextCard implements ContentItem {
}
