/*
 * Holds eleven shared PlaceholderSize constants for the sizes 4 through 14. Each constant's suffix
 * equals the number passed to its constructor. They are created once when the class is loaded, and
 * since the class is abstract it is never instantiated.
 */
package data.mapper;

import app.storefinder.config.PlaceholderSize;

public abstract class Placeholders {
    /**
     * Callers share these instances instead of building a new PlaceholderSize for each use.
     */
    public static final PlaceholderSize SIZE_4 = new PlaceholderSize(4);
    public static final PlaceholderSize SIZE_5 = new PlaceholderSize(5);
    public static final PlaceholderSize SIZE_6 = new PlaceholderSize(6);
    public static final PlaceholderSize SIZE_7 = new PlaceholderSize(7);
    public static final PlaceholderSize SIZE_8 = new PlaceholderSize(8);
    public static final PlaceholderSize SIZE_9 = new PlaceholderSize(9);
    public static final PlaceholderSize SIZE_10 = new PlaceholderSize(10);
    public static final PlaceholderSize SIZE_11 = new PlaceholderSize(11);
    public static final PlaceholderSize SIZE_12 = new PlaceholderSize(12);
    public static final PlaceholderSize SIZE_13 = new PlaceholderSize(13);
    public static final PlaceholderSize SIZE_14 = new PlaceholderSize(14);
}
