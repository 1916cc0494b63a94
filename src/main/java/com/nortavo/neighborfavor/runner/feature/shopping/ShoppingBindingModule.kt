/*
 * Hilt module for the activity-retained component that answers every OrderStatusSource request in
 * that component with the injected ProgressShoppingFavorUseCase.
 */
package com.nortavo.neighborfavor.runner.feature.shopping

import app.contact.OrderStatusSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
object ShoppingBindingModule {

    @Provides
    fun provideBinding(impl: ProgressShoppingFavorUseCase): OrderStatusSource =
        impl

}
