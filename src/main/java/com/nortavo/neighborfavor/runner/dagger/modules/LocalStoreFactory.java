/*
 * Supplies a b_2 instance straight from AppModule.provideLocalStore.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import Zk.b_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStoreFactory implements Factory<b_2> {
  private AppModule module;

  public static b_2 provide(AppModule module) {
    // No providers are involved, so the module is the only input; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLocalStore());
  }

  @Override
  public b_2 get() {
    return provide(module);
  }
}
