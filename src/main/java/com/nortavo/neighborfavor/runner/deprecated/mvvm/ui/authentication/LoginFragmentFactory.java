package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginFragmentFactory implements Factory<LoginFragment.Prefiller> {

    @Override
    public LoginFragment.Prefiller get() {
        return provideLoginFragmentBuilder();
    }

    /**
     * Static form of the provision: returns the value from LoginDefaults.INSTANCE.getDefault()
     * after passing it through Preconditions.d.
     */
    public static LoginFragment.Prefiller provideLoginFragmentBuilder() {
        return Preconditions.checkNotNullFromProvides(LoginDefaults.INSTANCE.getDefault());
    }
}
