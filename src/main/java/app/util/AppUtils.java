package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parameter check that compiled Kotlin calls, under the name the callers use; it is Kotlin's
 * Intrinsics.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
