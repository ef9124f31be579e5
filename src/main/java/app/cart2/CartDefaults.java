/*
 * Holds two shared PlaceholderSize constants, built with 16 and 17; the class is abstract and only
 * carries them.
 */
package app.cart2;

import app.storefinder.config.PlaceholderSize;

public abstract class CartDefaults {
    public static final PlaceholderSize DEFAULT_SIZE = new PlaceholderSize(16);
    public static final PlaceholderSize ALTERNATE_SIZE = new PlaceholderSize(17);
}
