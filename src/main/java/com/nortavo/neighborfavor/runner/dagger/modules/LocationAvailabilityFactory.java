/*
 * Wraps an AppLocationGate into a LocationRepository through
 * AppModule.provideLocationAvailability. get resolves the gate from its provider and passes it to
 * create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.services.location.AppLocationGate;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationAvailabilityFactory implements Factory<LocationRepository> {
  private AppModule module;

  private Provider<AppLocationGate> locationAvailabilityUtilProvider;

  public static LocationRepository create(AppModule module,
      AppLocationGate locationAvailabilityUtil) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so
    // injected code never sees a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideLocationAvailability(locationAvailabilityUtil));
  }

  @Override
  public LocationRepository get() {
    return create(module, locationAvailabilityUtilProvider.get());
  }
}
