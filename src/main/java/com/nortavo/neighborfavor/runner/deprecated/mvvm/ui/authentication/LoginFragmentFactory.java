package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import dagger.internal.d_2;
import dagger.internal.h_2;

public final class LoginFragmentFactory implements d_2<LoginFragment.LoginMode> {

    /**
     * Static form of the provision: returns the value from LoginDefaults.INSTANCE.getDefault()
     * after passing it through h_2.d.
     */
    public static LoginFragment.LoginMode provideLoginFragmentBuilder() {
        return h_2.d(LoginDefaults.INSTANCE.getDefault());
    }
}
