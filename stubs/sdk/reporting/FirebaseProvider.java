// Stand-in for Firebase Crashlytics (not served here), under the name the app calls. Nothing is
// sent: while collection is enabled, recorded errors are kept in memory with the keys set when
// they were recorded.
package reporting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import crashes.CrashReporter;

public final class FirebaseProvider {
    private static FirebaseProvider instance;

    public final CrashReporter core = new CrashReporter();
    public final List<Throwable> recordedErrors = new ArrayList<>();
    public final List<Map<String, String>> recordedKeys = new ArrayList<>();
    private Boolean collectionEnabled;

    private FirebaseProvider() {
    }

    public static synchronized FirebaseProvider getInstance() {
        if (instance == null) {
            instance = new FirebaseProvider();
        }
        return instance;
    }

    /** null returns to the default, which is on. */
    public synchronized void setCrashlyticsCollectionEnabled(Boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled == null || collectionEnabled;
    }

    public synchronized void recordError(Throwable throwable) {
        if (isCrashlyticsCollectionEnabled()) {
            recordedErrors.add(throwable);
            recordedKeys.add(new HashMap<>(core.keys));
        }
    }
}
