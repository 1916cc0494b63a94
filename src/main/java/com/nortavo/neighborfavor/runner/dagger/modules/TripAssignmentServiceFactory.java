package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.TripAssignmentService;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds TripAssignmentService through ApiModule.createTripAssignmentService; a new instance on every call.
 */
public final class TripAssignmentServiceFactory {
  public static TripAssignmentService provideTripAssignmentService(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.createTripAssignmentService(retrofit));
  }
}
