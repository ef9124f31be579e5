package network;

import appconfig.ConfigRepo;

import app.content3.i0_2;

/**
 * Holds the config repo; SessionCookieInterceptor reads the web view cookie domains from it.
 */
public final class CookieConfig {
    public final ConfigRepo config;

    public CookieConfig(ConfigRepo config) {
        i0_2.l(config, "config");
        this.config = config;
    }
}
