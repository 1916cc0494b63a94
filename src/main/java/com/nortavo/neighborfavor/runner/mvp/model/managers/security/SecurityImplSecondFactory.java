/*
 * Dagger factory that exposes a UserInfoProviderImpl as a CacheKeyManager through
 * UserInfoProviderBindings.INSTANCE.asUserInfoCacheProvider.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import user.CacheKeyManager;

public final class SecurityImplSecondFactory implements Factory<CacheKeyManager> {
    private Provider<UserInfoProviderImpl> implProvider;

    public static CacheKeyManager newInstance(UserInfoProviderImpl impl) {
        // A null result from the binding throws a NullPointerException here instead of reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(UserInfoProviderBindings.INSTANCE.asUserInfoCacheProvider(impl));
    }

    @Override
    public CacheKeyManager get() {
        return newInstance(this.implProvider.get());
    }
}
