/*
 * Supplies the insulation upload use case to Dagger: get takes an implementation from implProvider
 * and passes it, with the module, to the static provideDataSource.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api;

import javax.inject.Provider;

public final class InsulationDataSourceFactory implements dagger.internal.Factory<UploadInsulationImageUseCase> {
  private Provider<UploadInsulationImageUseCaseImpl> implProvider;

  private InsulationModule module;

  @Override
  public UploadInsulationImageUseCase get() {
    return provideDataSource(module, implProvider.get());
  }

  public static UploadInsulationImageUseCase provideDataSource(InsulationModule instance,
      UploadInsulationImageUseCaseImpl impl) {
    // A null result from the module method fails this check instead of reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUploadUseCase(impl));
  }
}
