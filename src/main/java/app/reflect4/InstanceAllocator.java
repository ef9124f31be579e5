/*
 * Chooses one object-creation strategy when the class is first loaded and publishes it as
 * INSTANCE, shared by every caller. Each strategy needs a hidden platform member, and any
 * exception moves on to the next one. FallbackAllocator is used when all three fail. Subclasses
 * implement newInstance for a given class.
 */
package app.reflect4;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class InstanceAllocator {
    /**
     * Assigned exactly once by the static initializer below. Every branch there produces an
     * allocator, so it is never null.
     */
    public static final InstanceAllocator INSTANCE;

    // Tries sun.misc.Unsafe first, then ObjectStreamClass, then ObjectInputStream.
    static {
        InstanceAllocator instance;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            Method allocateInstance =
                    unsafeClass.getMethod("allocateInstance", Class.class);
            instance = new UnsafeInstanceAllocator(unsafe, allocateInstance);
        } catch (Exception ignored) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod(
                        "getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The constructor id is looked up for Object.class, and ConstructorIdAllocator
                // later passes this one id along with any target class.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance =
                        ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class,
                                int.class);
                newInstance.setAccessible(true);
                instance = new ConstructorIdAllocator(constructorId, newInstance);
            } catch (Exception ignoredToo) {
                try {
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance",
                            Class.class, Class.class);
                    newInstance.setAccessible(true);
                    instance = new ObjectInputStreamAllocator(newInstance);
                } catch (Exception ignoredEventually) {
                    instance = new FallbackAllocator();
                }
            }
        }
        INSTANCE = instance;
    }

    public abstract Object newInstance(Class<?> objectClass)
            throws IllegalAccessException, InvocationTargetException;

}
