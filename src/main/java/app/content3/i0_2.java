package app.content3;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks under the name the Java files import; each member hands on
 * to kotlin.jvm.internal.Intrinsics.
 */
public final class i0_2 {
    /** Set by the consent manager: true while the user has denied consent. */
    public static boolean b;

    private i0_2() {
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void q0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
