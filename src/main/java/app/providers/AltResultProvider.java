/*
 * Serves Result values, each get() delegating to ResultSource.createResult() with a null check;
 * the provider itself is a lazily created singleton.
 */
package app.providers;

import dagger.internal.Preconditions;
import app.inject.ReadableProvider;

public final class AltResultProvider implements ReadableProvider<Result> {

    public static AltResultProvider getInstance() {
        return AltResultProviderHolder.INSTANCE;
    }

    public static Result createResult() {
        return Preconditions.checkNotNullFromProvides(ResultSource.createResult());
    }

    @Override
    public Result get() {
        return createResult();
    }

    /**
     * The holder class is initialised on the first getInstance() call, and JVM class
     * initialisation makes this creation lazy and thread-safe.
     */
    private static final class AltResultProviderHolder {
        private static final AltResultProvider INSTANCE = new AltResultProvider();
    }
}
