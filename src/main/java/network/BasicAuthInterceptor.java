package network;

import app.devsettings2.ApiMode;
import app.devsettings2.ApiModeCustom;
import app.devsettings2.ApiModeDev;
import app.devsettings2.ApiModePreview;
import app.devsettings2.ApiModeProd;

import app.main.Environments;
import app.main.ServerUrlProvider;

import kotlin.NoWhenBranchMatchedException;

import app.content3.i0_2;

import wm.a0_2;
import wm.c0_2;
import wm.k0_2;
import wm.p0_2;

public final class BasicAuthInterceptor implements c0_2 {
    public final ConfigHolder baseUrlProvider;

    public BasicAuthInterceptor(ConfigHolder baseUrlProvider) {
        i0_2.l(baseUrlProvider, "baseUrlProvider");
        this.baseUrlProvider = baseUrlProvider;
    }

    // Adds the current environment's basic auth credentials to requests for the API host
    @Override
    public final p0_2 a(cn.f_2 chain) {
        ServerUrlProvider serverUrlProvider = (ServerUrlProvider) this.baseUrlProvider;
        // The base URL and the mode are read on every request, so a mode change applies from the
        // next request.
        String baseUrl = serverUrlProvider.getBaseUrl();
        ApiMode apiMode = serverUrlProvider.apiModeProvider.getApiMode();
        Environments environments = serverUrlProvider.environments;
        String key;
        if (apiMode instanceof ApiModeProd) {
            environments.getClass();
            key = Environments.PRODUCTION.basicAuthCredentials;
        } else if (apiMode instanceof ApiModeCustom) {
            environments.getClass();
            key = Environments.PRODUCTION.basicAuthCredentials;
        } else if (apiMode instanceof ApiModePreview) {
            environments.getClass();
            key = Environments.PREVIEW.basicAuthCredentials;
        } else {
            // Any other ApiMode subtype throws, so a new mode needs its own branch here.
            if (!(apiMode instanceof ApiModeDev)) {
                throw new NoWhenBranchMatchedException();
            }
            environments.getClass();
            key = Environments.DEVELOPMENT.basicAuthCredentials;
        }
        rc.b_2 request = chain.e;
        p0_2 response;
        // A null key, or a request that fails the base URL check, passes through unchanged. The
        // key is appended as is, so it must already be in encoded Basic form.
        if (key != null && lm.p_2.w0(((a0_2) request.b).i, baseUrl, false)) {
            k0_2 builder = request.z();
            builder.a("Authorization", "Basic ".concat(key));
            response = chain.b(builder.b());
        } else {
            response = chain.b(request);
        }
        return response;
    }
}
