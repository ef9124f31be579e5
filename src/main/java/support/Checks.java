package support;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin parameter, return-value and property checks under the name the Java files import
 * (each hands on to kotlin.jvm.internal.Intrinsics), and the tracking of an action.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkReturned(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Tracks a user action on a screen, with the consent gate of all tracking. */
    public static void trackAction(String screen, String section, java.util.Map<String, Object> properties) {
        tracking.TrackingKt.trackAction(screen, section, properties);
    }
}
