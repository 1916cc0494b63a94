/*
 * Supplies Moshi by passing a k_2, fetched from its provider on every get(), to
 * AppModule.provideMoshi, with a null result rejected.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MoshiFactory implements Factory<Moshi> {
  private AppModule module;

  private Provider<com.slack.moshi.interop.gson.k_2> moshiGsonInteropProvider;

  /**
   * Builds Moshi through provideMoshi from the same k_2 type that GsonFactory takes.
   */
  public static Moshi create(AppModule module, com.slack.moshi.interop.gson.k_2 moshiGsonInterop) {
    // checkNotNullFromProvides throws a NullPointerException if provideMoshi returns null.
    return Preconditions.checkNotNullFromProvides(module.provideMoshi(moshiGsonInterop));
  }

  @Override
  public Moshi get() {
    return create(module, moshiGsonInteropProvider.get());
  }
}
