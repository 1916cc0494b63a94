/*
 * Serves ResultSource.getInstance() as a Result, null-checked on each get(); one provider instance
 * comes from a lazy holder class.
 */
package app.providers;

import dagger.internal.Preconditions;
import app.inject.ReadableProvider;

public final class ResultProvider implements ReadableProvider<Result> {

    public static ResultProvider getInstance() {
        return ResultProviderHolder.INSTANCE;
    }

    public static Result createResult() {
        return Preconditions.checkNotNullFromProvides(ResultSource.getInstance());
    }

    @Override
    public Result get() {
        return createResult();
    }

    /**
     * Holder idiom: loaded on the first getInstance(), so creation is lazy and thread-safe.
     */
    private static final class ResultProviderHolder {
        private static final ResultProvider INSTANCE = new ResultProvider();
    }
}
