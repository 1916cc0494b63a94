/*
 * Hilt module in the view model scope that supplies UpdateProfileImageUseCaseImpl wherever an
 * UpdateProfileImageUseCase is injected.
 */
package com.nortavo.neighborfavor.runner.profile

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import usecase.UpdateProfileImageUseCase

@Module
@InstallIn(ViewModelComponent::class)
internal object ProfileBinder {
    @Provides
    fun bind(impl: UpdateProfileImageUseCaseImpl): UpdateProfileImageUseCase {
        return impl
    }
}
