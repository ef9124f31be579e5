/*
 * Empty abstract class with no fields or methods.
 */
package app.article.ui;

abstract public class LayoutTypeSwitchMap {
}
