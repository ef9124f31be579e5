package app.di2;

import android.content.Context;

/**
 * Finds the app graph through the application, which owns it.
 */
public final class ComponentAccessor {
    public final Object componentFor(Context context) {
        return ((AppComponentOwner) context.getApplicationContext()).getAppGraph();
    }
}
