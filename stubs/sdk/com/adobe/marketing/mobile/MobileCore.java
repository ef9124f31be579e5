// Stand-in for the Adobe mobile SDK (not served here), under the member names the app calls:
// g(Map) is updateConfiguration and keeps the configuration in memory; a is the SDK's started flag.
package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MobileCore {
    public static final AtomicBoolean a = new AtomicBoolean(false);
    public static final Map<String, Object> configuration = new HashMap<>();

    private MobileCore() {
    }

    public static void g(Map<String, Object> configMap) {
        synchronized (configuration) {
            configuration.putAll(configMap);
        }
    }
}
