/*
 * Wraps one fixed object as a ReadableProvider. of rejects null through
 * Preconditions.checkNotNull, and get returns that same object on every call.
 */
package app.inject;

public final class InstanceFactory<T> implements ReadableProvider<T> {
    private static final InstanceFactory<Object> NO_VALUE_FACTORY =
            new InstanceFactory<>(null);

    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> ReadableProvider<T> of(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
