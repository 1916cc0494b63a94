/*
 * Dagger factory that exposes a UserInfoProviderImpl as a UserInfoSource through
 * UserInfoProviderBindings.INSTANCE.asUserInfoProvider.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import user.UserInfoSource;

public final class SecurityImplFactory implements Factory<UserInfoSource> {
    private Provider<UserInfoProviderImpl> implProvider;

    public static UserInfoSource newInstance(UserInfoProviderImpl impl) {
        // Throws a NullPointerException instead of returning null if the binding yields null.
        return Preconditions.checkNotNullFromProvides(UserInfoProviderBindings.INSTANCE.asUserInfoProvider(impl));
    }

    @Override
    public UserInfoSource get() {
        return newInstance(this.implProvider.get());
    }
}
