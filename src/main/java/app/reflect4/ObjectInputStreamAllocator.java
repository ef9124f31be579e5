/*
 * Allocates objects through ObjectInputStream's hidden static newInstance, passing the target
 * class and Object.class as its two class arguments. It first checks that ReflectionGuard finds no
 * reason against the class.
 */
package app.reflect4;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import reflectutil.ReflectionGuard;

public final class ObjectInputStreamAllocator extends InstanceAllocator {
    public final Method newInstanceMethod;

    public ObjectInputStreamAllocator(Method newInstanceMethod) {
        this.newInstanceMethod = newInstanceMethod;
    }

    @Override
    public final Object newInstance(Class<?> objectClass)
            throws IllegalAccessException, InvocationTargetException {
        // A non-null reason aborts with an AssertionError that includes the reason text.
        String cannotAllocateReason = ReflectionGuard.reasonNotInstantiable(objectClass);
        if (cannotAllocateReason != null) {
            throw new AssertionError(
                    "UnsafeAllocator is used for non-instantiable type: " + cannotAllocateReason);
        }
        return newInstanceMethod.invoke(null, objectClass, Object.class);
    }
}
