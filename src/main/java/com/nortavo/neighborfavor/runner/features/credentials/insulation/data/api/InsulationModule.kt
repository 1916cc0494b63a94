/*
 * Binds the insulation mapper and upload use case interfaces to their implementations, and builds
 * the insulation service from the app's Retrofit instance.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit.proxy.RetrofitServiceProxy
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
internal class InsulationModule {

  @Provides
  fun providePropertyMapper(
    impl: InsulationPropertyMapperImpl
  ): InsulationPropertyMapper = impl

  @Provides
  fun provideInsulationService(
    retrofit: Retrofit
  ): InsulationService {
    // Callers receive the object returned by RetrofitServiceProxy.createService, which wraps this
    // Retrofit-generated service, not the raw service itself.
    val service = retrofit.create(InsulationService::class.java)
    return RetrofitServiceProxy.createService(
        InsulationService::class.java,
        service
      )
  }

  @Provides
  fun provideUploadUseCase(
    impl: UploadInsulationImageUseCaseImpl
  ): UploadInsulationImageUseCase = impl
}
