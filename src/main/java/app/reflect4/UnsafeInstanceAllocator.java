/*
 * Allocates objects by calling allocateInstance on the sun.misc.Unsafe instance that
 * InstanceAllocator found. It first checks that ReflectionGuard raises no objection to the class.
 */
package app.reflect4;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import reflectutil.ReflectionGuard;

public final class UnsafeInstanceAllocator extends InstanceAllocator {
    public final Method allocateInstanceMethod;
    public final Object unsafeInstance;

    public UnsafeInstanceAllocator(Object unsafeInstance, Method allocateInstanceMethod) {
        this.allocateInstanceMethod = allocateInstanceMethod;
        this.unsafeInstance = unsafeInstance;
    }

    @Override
    public final Object newInstance(Class<?> objectClass)
            throws IllegalAccessException, InvocationTargetException {
        String cannotAllocateReason = ReflectionGuard.reasonNotInstantiable(objectClass);
        if (cannotAllocateReason != null) {
            throw new AssertionError(
                    "UnsafeAllocator is used for non-instantiable type: " + cannotAllocateReason);
        }
        // Unsafe.allocateInstance creates the object without running any constructor, so all its
        // fields start at their default values.
        return allocateInstanceMethod.invoke(unsafeInstance, objectClass);
    }
}
