/*
 * Wraps one fixed object, so get() returns that same object on every call. Only of() rejects null,
 * with a NullPointerException; the constructor accepts any value.
 */
package di.provider;

public final class InstanceProvider implements ScopedProvider, dagger.Lazy {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    public static InstanceProvider of(Object o) {
        if (o == null) {
            throw new NullPointerException("instance cannot be null");
        }

        return new InstanceProvider(o);
    }

    @Override
    public final Object get() {
        return instance;
    }
}
