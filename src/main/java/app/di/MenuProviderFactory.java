/*
 * Startup factory that turns an Android Context into a new AppModule on each create call, wiring
 * it around the AppComponent found from that context.
 */
package app.di;

import android.content.Context;

import app.startup.ContextFactory;

import app.util.AppUtils;

import app.di2.AppComponent;

public final class MenuProviderFactory extends ContextFactory {
    public static final MenuProviderFactory instance = new MenuProviderFactory();

    @Override // app.startup.ContextFactory
    public final Object create(final Context context) {
        // A null context is rejected here, before the component lookup.
        AppUtils.checkNotNullParameter(context, "context");
        AppComponent appComponent = AppUtils.findAppComponent(context);
        return new AppModule(appComponent);
    }
}
