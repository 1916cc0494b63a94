/*
 * Dagger factory that builds a UserSessionProvider: get() pulls a UserManager2, an AppScope and an
 * EncryptedPreferencesManager from their providers and passes them to newInstance, which hands
 * construction to UserSessionProviderFactory.INSTANCE.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security;

import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.flow.AppScope;

import session.UserSessionProvider;

public final class EncryptedUserManagerFactory implements Factory<UserSessionProvider> {
    private Provider<AppScope> appScopeProvider;

    private Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

    private Provider<UserManager2> userManagerProvider;

    public EncryptedUserManagerFactory(Provider<UserManager2> userManagerProvider, Provider<AppScope> appScopeProvider, Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider) {
        this.userManagerProvider = userManagerProvider;
        this.appScopeProvider = appScopeProvider;
        this.encryptedPreferencesManagerProvider = encryptedPreferencesManagerProvider;
    }

    public static UserSessionProvider newInstance(UserManager2 userManager, AppScope appScope, EncryptedPreferencesManager encryptedPreferencesManager) {
        // checkNotNullFromProvides throws a NullPointerException if createSessionProvider returns
        // null, so callers never receive a null session provider.
        return Preconditions.checkNotNullFromProvides(UserSessionProviderFactory.INSTANCE.createSessionProvider(userManager, appScope, encryptedPreferencesManager));
    }

    @Override
    public UserSessionProvider get() {
        // Nothing is cached here: each get() resolves all three providers again and builds a new
        // session provider, unless a provider caches its own value.
        return newInstance(this.userManagerProvider.get(), this.appScopeProvider.get(), this.encryptedPreferencesManagerProvider.get());
    }
}
