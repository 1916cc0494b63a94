/*
 * Builds a Gson instance with AppModule.provideGson from a k_2 value. MoshiBuilderFactory produces
 * that type and MoshiFactory also consumes it. get resolves the k_2 provider and calls create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {
  private AppModule module;

  private Provider<com.slack.moshi.interop.gson.k_2> moshiGsonInteropProvider;

  public static Gson create(AppModule module, com.slack.moshi.interop.gson.k_2 moshiGsonInterop) {
    // A null Gson from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGson(moshiGsonInterop));
  }

  @Override
  public Gson get() {
    return create(module, moshiGsonInteropProvider.get());
  }
}
