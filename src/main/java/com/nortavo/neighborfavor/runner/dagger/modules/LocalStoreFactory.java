/*
 * Supplies a CompositeSubscription from AppModule.provideLocalStore with no dependencies. get()
 * delegates to the static provide(), which throws a NullPointerException if the module returns
 * null.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import rx.subscriptions.CompositeSubscription;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalStoreFactory implements Factory<CompositeSubscription> {
  private AppModule module;

  public static CompositeSubscription provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLocalStore());
  }

  @Override
  public CompositeSubscription get() {
    return provide(module);
  }
}
