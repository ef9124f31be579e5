/*
 * Holds one shared PlaceholderSize, built with 3 when the class loads.
 */
package app.state;

import app.storefinder.config.PlaceholderSize;

public abstract class Defaults {

    public static final PlaceholderSize defaultInstance = new PlaceholderSize(3);
}
