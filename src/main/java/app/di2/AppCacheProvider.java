/*
 * Adapts ContextUtils.getCacheFolder to the ContextFactory create hook, so create(context) returns
 * that context's cache folder; INSTANCE is one shared instance.
 */
package app.di2;

import android.content.Context;

import app.content3.ContextUtils;

import factory.ContextFactory;

public final class AppCacheProvider extends ContextFactory {
  public static final AppCacheProvider INSTANCE = new AppCacheProvider();
  public static final ComponentAccessor ACCESSOR = new ComponentAccessor();

  @Override
  public final Object create(Context context) {
    return ContextUtils.getCacheFolder(context);
  }
}
