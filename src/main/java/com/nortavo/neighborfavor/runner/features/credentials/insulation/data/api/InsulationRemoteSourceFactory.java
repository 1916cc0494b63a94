/*
 * Supplies the InsulationPropertyMapper to Dagger: get takes an InsulationPropertyMapperImpl from
 * implProvider and passes it, with the module, to the static provideRemoteSource.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api;

import javax.inject.Provider;

public final class InsulationRemoteSourceFactory implements dagger.internal.Factory<InsulationPropertyMapper> {
  private Provider<InsulationPropertyMapperImpl> implProvider;

  private InsulationModule module;

  @Override
  public InsulationPropertyMapper get() {
    return provideRemoteSource(module, implProvider.get());
  }

  public static InsulationPropertyMapper provideRemoteSource(InsulationModule instance,
      InsulationPropertyMapperImpl impl) {
    // The module's mapper is returned as is, but a null result fails this check.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePropertyMapper(impl));
  }
}
