/*
 * Dagger factory that builds a CurrentUserProvider from a UserManager2 and an AppScope through
 * CurrentUserProviderFactory.INSTANCE.create.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.flow.AppScope;

public final class SecurityManagerFactory implements Factory<CurrentUserProvider> {
    private Provider<AppScope> scopeProvider;

    private Provider<UserManager2> userManagerProvider;

    public static CurrentUserProvider newInstance(UserManager2 userManager, AppScope scope) {
        // If create returns null, checkNotNullFromProvides throws a NullPointerException, so get
        // never returns null.
        return Preconditions.checkNotNullFromProvides(CurrentUserProviderFactory.INSTANCE.create(userManager, scope));
    }

    @Override
    public CurrentUserProvider get() {
        return newInstance(this.userManagerProvider.get(), this.scopeProvider.get());
    }
}
