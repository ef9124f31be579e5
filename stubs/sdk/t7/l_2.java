// Stand-in for the Adobe mobile SDK's log (not served here), under the name the app calls:
// b(extension, source, message) logs an error.
package t7;

import android.util.Log;

public final class l_2 {
    private l_2() {
    }

    public static void b(String extension, String source, String message) {
        Log.e(extension, source + " - " + message);
    }
}
