package factory;

import android.content.Context;

/**
 * Makes an object from a context.
 */
public abstract class ContextFactory {
    public abstract Object create(Context context);
}
