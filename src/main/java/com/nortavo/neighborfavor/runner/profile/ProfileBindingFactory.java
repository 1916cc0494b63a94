/*
 * Supplies the UpdateProfileImageUseCase interface for Dagger. It takes the implementation from
 * implProvider, passes it through ProfileBinder.INSTANCE.bind, and rejects a null result.
 */
package com.nortavo.neighborfavor.runner.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import usecase.UpdateProfileImageUseCase;

public final class ProfileBindingFactory implements Factory<UpdateProfileImageUseCase> {
    private Provider<UpdateProfileImageUseCaseImpl> implProvider;

    public ProfileBindingFactory(Provider<UpdateProfileImageUseCaseImpl> implProvider) {
        this.implProvider = implProvider;
    }

    public static UpdateProfileImageUseCase provideInstance(UpdateProfileImageUseCaseImpl impl) {
        // checkNotNullFromProvides throws a NullPointerException if bind returns null, so a null
        // binding fails here instead of reaching whoever asked for the use case.
        return Preconditions.checkNotNullFromProvides(ProfileBinder.INSTANCE.bind(impl));
    }

    @Override
    public UpdateProfileImageUseCase get() {
        return provideInstance(implProvider.get());
    }
}
