/*
 * Snapshots the default locale once, when the class first loads.
 */
package app.dsl;

import java.util.Locale;

public abstract class LocaleHolder {

    public static Locale defaultLocale;


    static {
        Locale locale = Locale.getDefault();
        defaultLocale = locale;
    }
}
