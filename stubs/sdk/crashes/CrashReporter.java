// Stand-in for the Firebase Crashlytics core (Crashlytics is not served here), under the name the
// app calls: keeps the custom keys in memory.
package crashes;

import java.util.HashMap;
import java.util.Map;

public final class CrashReporter {
    public final Map<String, String> keys = new HashMap<>();

    public synchronized void setKey(String key, String value) {
        keys.put(key, value);
    }
}
