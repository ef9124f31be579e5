package di.provider;

/**
 * Memoizes the result returned from a delegate provider and fails if the delegate,
 * invoked recursively, returns a different instance.
 */
public final class DoubleCheck implements javax.inject.Provider, dagger.Lazy {
    /**
     * Sentinel that no delegate result can equal, so a null result still counts as computed and is
     * never fetched again.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Both fields are volatile so the unlocked first read sees a fully published value.
     */
    public volatile Object instance = UNINITIALIZED;
    public volatile javax.inject.Provider delegate;

    public DoubleCheck(javax.inject.Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * A provider that is already a DoubleCheck is returned as is, so repeated wrapping adds no
     * second cache layer.
     */
    public static javax.inject.Provider of(ScopedProvider o) {
        if ((Object) o instanceof DoubleCheck) {
            return o;
        }

        return new DoubleCheck(o);
    }

    @Override
    public final Object get() {
        Object result = instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;

                if (result == UNINITIALIZED) {
                    result = delegate.get();

                    // Read again after delegate.get(): a recursive get() on this thread re-enters
                    // the lock and may already have stored a value.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + currentInstance + " & " + result + ". "
                                + "This is likely due to a circular dependency.");
                    }
                    instance = result;
                    /* Null out the reference to the provider. We are never going to need it again, so we
                     * can make it eligible for GC. */
                    delegate = null;
                }
            }
        }

        return result;
    }
}
