/*
 * Holds three fixed server endpoints. Each pairs a base URL with the credential string that
 * ServerUrlProvider returns as its token for that mode.
 */
package app.main;

import network.BaseUrl;

public final class Environments {
    public static final Environments INSTANCE = new Environments();
    public static final BaseUrl DEV_ENDPOINT = new BaseUrl("https://dev.api.example/", "YXBwc29sdXRpb246Z2Q0ZFBoOTJZR1luV0RaNw==");
    public static final BaseUrl PREVIEW_ENDPOINT = new BaseUrl("https://preview.api.example/", "YXBwc29sdXRpb246Z2Q0ZFBoOTJZR1luV0RaNw==");
    public static final BaseUrl PRODUCTION_ENDPOINT = new BaseUrl("https://api.example/", "cGVubnlDWjphaXplaTdwaG9vSDBBZXplaWRlMQ==");
}
