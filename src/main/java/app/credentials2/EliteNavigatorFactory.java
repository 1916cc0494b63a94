/*
 * Produces a NavGraphContributor for Dagger by taking an EliteRatingNavigation from its provider
 * and passing it to the module's provideNavigator, whose null-checked return value is the result.
 * Each get() resolves the provider and calls the module again.
 */
package app.credentials2;

import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteRatingNavigation;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EliteNavigatorFactory implements Factory<NavGraphContributor> {

    private CredentialsModule module;
    private Provider<EliteRatingNavigation> implProvider;

    public EliteNavigatorFactory(CredentialsModule module,
                                 Provider<EliteRatingNavigation> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public NavGraphContributor get() {
        // The implementation is fetched on each call, so the scope of the provider decides whether
        // the same instance comes back.
        return proxyProvideNavigator(module, implProvider.get());
    }

    public static NavGraphContributor proxyProvideNavigator(CredentialsModule instance,
                                                            EliteRatingNavigation impl) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigator(impl));
    }
}
