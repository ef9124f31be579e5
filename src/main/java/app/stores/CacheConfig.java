/*
 * Shares one PlaceholderSize, built with 20, as the store cache setting.
 */
package app.stores;

import app.storefinder.config.PlaceholderSize;

public abstract class CacheConfig {
  public static final PlaceholderSize storeCache = new PlaceholderSize(20);
}
