/*
 * Builds FirebaseAnalytics for Dagger: each get() pulls a Context from its provider and passes it
 * to the held module's provider method, keeping no instance itself.
 */
package app.analytics2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<FirebaseAnalytics> {

    private AnalyticsProvider module;
    private Provider<Context> contextProvider;

    public AnalyticsFactory(AnalyticsProvider module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        // The Context is fetched again on each call, so the scope of the Context provider decides
        // which Context the module receives.
        return proxyProvideAnalytics(module, contextProvider.get());
    }

    public static FirebaseAnalytics proxyProvideAnalytics(AnalyticsProvider instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
    }
}
