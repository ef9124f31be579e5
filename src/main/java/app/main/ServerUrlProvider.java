/*
 * Chooses the API base URL and the credential string from the API mode stored in the developer
 * settings. Dev, preview and production map to the matching Environments entries. Custom mode
 * reads a saved URL, and for credentials it falls back to the production entry. Both lookups read
 * the mode on every call, so a settings change takes effect on the next call.
 */
package app.main;

import digital.riag.appsolution.MainApplication;

import app.devsettings2.ApiMode;
import app.devsettings2.ApiModeCustom;
import app.devsettings2.ApiModeDev;
import app.devsettings2.ApiModePreview;
import app.devsettings2.ApiModeProd;
import app.devsettings2.DevSettingsRepository;
import app.devsettings2.DevSettingsStorage;

import network.ConfigHolder;

import digital.riag.appsolution.core.network.BaseUrlProvider;

import kotlin.NoWhenBranchMatchedException;

public final class ServerUrlProvider implements ConfigHolder, BaseUrlProvider {
    public final DevSettingsRepository environmentStore;
    public final Environments environments = Environments.INSTANCE;

    public ServerUrlProvider(MainApplication mainApplication) {
        this.environmentStore = new DevSettingsRepository(new DevSettingsStorage(mainApplication));
    }

    public final String getBaseUrl() {
        DevSettingsRepository devSettingsRepository = this.environmentStore;
        ApiMode apiMode = devSettingsRepository.getApiMode();
        if (apiMode instanceof ApiModeCustom) {
            // Custom mode uses the URL saved under KEY_CUSTOM_URL. When none is saved, it returns
            // a fixed local address.
            String string = devSettingsRepository.sharedPrefs.preferences.getString("KEY_CUSTOM_URL", null);
            return string == null ? "http://10.0.2.2:8080/" : string;
        } else if (apiMode instanceof ApiModeDev) {
            return Environments.DEV_ENDPOINT.url;
        } else if (apiMode instanceof ApiModePreview) {
            return Environments.PREVIEW_ENDPOINT.url;
        } else if (!(apiMode instanceof ApiModeProd)) {
            throw new NoWhenBranchMatchedException();
        } else {
            return Environments.PRODUCTION_ENDPOINT.url;
        }
    }

    @Override
    public final String baseUrl() {
        return getBaseUrl();
    }

    /**
     * The gateway credentials of the current mode, as BasicAuthInterceptor picks them: custom
     * mode uses production's.
     */
    @Override
    public final String token() {
        ApiMode apiMode = environmentStore.getApiMode();
        if (apiMode instanceof ApiModeDev) {
            return Environments.DEV_ENDPOINT.basicAuthCredentials;
        } else if (apiMode instanceof ApiModePreview) {
            return Environments.PREVIEW_ENDPOINT.basicAuthCredentials;
        }
        // Every mode other than dev and preview ends here, so unlike getBaseUrl an unknown mode
        // does not throw.
        return Environments.PRODUCTION_ENDPOINT.basicAuthCredentials;
    }
}
