/*
 * Produces a t_2 value by passing the k_2 value from its provider to AppModule.provideMoshi. get
 * resolves that provider and delegates to create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.squareup.moshi.t_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoshiFactory implements Factory<t_2> {
  private AppModule module;

  private Provider<com.slack.moshi.interop.gson.k_2> moshiGsonInteropProvider;

  public static t_2 create(AppModule module, com.slack.moshi.interop.gson.k_2 moshiGsonInterop) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMoshi(moshiGsonInterop));
  }

  @Override
  public t_2 get() {
    return create(module, moshiGsonInteropProvider.get());
  }
}
