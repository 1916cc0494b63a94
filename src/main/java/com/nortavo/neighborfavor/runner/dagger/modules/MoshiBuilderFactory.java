/*
 * Supplies a k_2 by passing the set of MoshiConfigurator delegates from its provider to
 * AppModule.provideMoshiGsonInterop; MoshiFactory takes this k_2 type to build Moshi.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.slack.moshi.interop.gson.k_2;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.moshi.MoshiConfigurator;

public final class MoshiBuilderFactory implements Factory<k_2> {
  private AppModule module;

  private Provider<Set<MoshiConfigurator>> moshiBuilderDelegatesProvider;

  public static k_2 create(AppModule module, Set<MoshiConfigurator> moshiBuilderDelegates) {
    return Preconditions.checkNotNullFromProvides(module.provideMoshiGsonInterop(moshiBuilderDelegates));
  }

  @Override
  public k_2 get() {
    // The delegate set is fetched anew on every get() call.
    return create(module, moshiBuilderDelegatesProvider.get());
  }
}
