/*
 * Caches the first result of a wrapped provider, so every later get returns that same object. It
 * uses double-checked locking on two volatile fields. A private sentinel marks the empty cache, so
 * a null result is cached too. of never wraps a ScopedProvider twice. checkSameResult catches a
 * delegate that re-enters get and fills the cache with a different object.
 */
package app.inject;

import javax.inject.Provider;

/** Delegating provider to single instance */
public final class ScopedProvider<T> implements Provider<T> {
    /**
     * No delegate can return this private object, so it is never confused with a real result,
     * including null.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider<T> delegate;
    private volatile Object cachedInstance = UNINITIALIZED;

    private ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Preconditions.requireNonNull(delegate);
        // Returns the argument itself when it already caches, which avoids a second layer of
        // locking.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    private static Object checkSameResult(Object first, Object second) {
        // Passes when the cache was still empty or the re-entrant call produced the identical
        // object, compared by reference rather than equals.
        if (first != UNINITIALIZED && first != second) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + first
                            + " & "
                            + second
                            + ". This is likely due to a circular dependency.");
        }

        return second;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        T instance = (T) cachedInstance;

        // Fast path: once a value is cached, this volatile read lets callers skip the lock.
        if (instance == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock because another thread may have filled the cache between
                // the first check and entering the monitor.
                instance = (T) cachedInstance;
                if (instance == UNINITIALIZED) {
                    // If the delegate calls back into get on the same thread, the reentrant lock
                    // lets the inner call fill cachedInstance first, and checkSameResult then
                    // compares the two results.
                    instance = delegate.get();
                    cachedInstance = checkSameResult(cachedInstance, instance);

                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return instance;
    }
}
