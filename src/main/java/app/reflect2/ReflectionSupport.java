/*
 * Creates KotlinClassCache instances, a new one on every createCache call, and exposes a
 * CLASS_VALUE_SUPPORT flag that is always 0.
 */
package app.reflect2;

import app.lang.Failure;

import app.result.ResultUtils;

public abstract class ReflectionSupport {
    public static final int CLASS_VALUE_SUPPORT;

    static {
        // Probes whether java.lang.ClassValue is available; the outcome is not kept.
        Object obj;
        try {
            obj = Class.forName("java.lang.ClassValue");
        } catch (Throwable th) {
            // A missing class or any other Throwable becomes a Failure, which the next steps read
            // as false.
            obj = ResultUtils.wrapFailure(th);
        }
        if (!(obj instanceof Failure)) {
            Class classValueClass = (Class) obj;
            obj = Boolean.TRUE;
        }
        ((Boolean) (obj instanceof Failure ? Boolean.FALSE : obj)).booleanValue();
        CLASS_VALUE_SUPPORT = 0;
    }

    public static final KotlinClassCache createCache(MapUtil moduleData) {
        return new KotlinClassCache(moduleData);
    }
}
