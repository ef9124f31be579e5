/*
 * Allocates objects through a static newInstance method that takes a class and a constructor id.
 * InstanceAllocator supplies ObjectStreamClass's hidden method and the id it returns for Object.
 */
package app.reflect4;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import reflectutil.ReflectionGuard;

public final class ConstructorIdAllocator extends InstanceAllocator{
    public final Method newInstanceMethod;
    public final int constructorId;

    public ConstructorIdAllocator(int constructorId, Method newInstanceMethod) {
        this.newInstanceMethod = newInstanceMethod;
        this.constructorId = constructorId;
    }

    @Override
    public final Object newInstance(Class<?> objectClass)
            throws IllegalAccessException, InvocationTargetException {
        String cannotAllocateReason = ReflectionGuard.reasonNotInstantiable(objectClass);
        if (cannotAllocateReason != null) {
            throw new AssertionError(
                    "UnsafeAllocator is used for non-instantiable type: " + cannotAllocateReason);
        }
        // Invokes the static method with a null receiver, passing the target class and the stored
        // id. Failures surface as IllegalAccessException or InvocationTargetException.
        return newInstanceMethod
                .invoke(null, objectClass, constructorId);
    }
}
