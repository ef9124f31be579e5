/*
 * Holds the ConfigRepo whose settings.domains list SessionCookieInterceptor uses when copying
 * cookies into the web view.
 */
package network;

import appconfig.ConfigRepo;

import kotlin.jvm.internal.Intrinsics;

public final class CookieConfig {
    public final ConfigRepo config;

    public CookieConfig(ConfigRepo config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }
}
