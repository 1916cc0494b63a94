/*
 * Supplies the NavGraphContributor for the user settings feature. Each get call takes a
 * SettingsNavigationRegistrar from its provider and passes it through the static provideNavigator
 * to SettingsNavigationModule.bindFeature.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingsNavigatorFactory implements Factory<NavGraphContributor> {
    private SettingsNavigationModule module;
    private Provider<SettingsNavigationRegistrar> implProvider;

    public UserSettingsNavigatorFactory(SettingsNavigationModule module,
                                        Provider<SettingsNavigationRegistrar> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public NavGraphContributor get() {
        return provideNavigator(module, implProvider.get());
    }

    public static NavGraphContributor provideNavigator(SettingsNavigationModule instance,
                                                       SettingsNavigationRegistrar impl) {
        // checkNotNullFromProvides throws when bindFeature returns null, so callers never receive
        // a null contributor.
        return Preconditions.checkNotNullFromProvides(instance.bindFeature(impl));
    }
}
