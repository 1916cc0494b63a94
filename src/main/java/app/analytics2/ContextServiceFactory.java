/*
 * Supplies a ReviewManager to Dagger: get() takes a Context from the injected provider and hands
 * it to the module's provideSdkClient, whose return value becomes the result.
 */
package app.analytics2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.google.android.play.core.review.ReviewManager;

public final class ContextServiceFactory implements Factory<ReviewManager> {

    private SdkModule module;
    private Provider<Context> contextProvider;

    public ContextServiceFactory(SdkModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ReviewManager get() {
        // One Context lookup per call and nothing is memoised, so repeated get() calls re-run the
        // module method.
        return proxyProvideSdkClient(module, contextProvider.get());
    }

    public static ReviewManager proxyProvideSdkClient(SdkModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideSdkClient(context));
    }
}
