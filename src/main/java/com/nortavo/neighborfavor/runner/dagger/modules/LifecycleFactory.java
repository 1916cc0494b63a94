/*
 * Supplies a Lifecycle from AppModule.provideProcessLifecycle with no dependencies.
 * RxLifecycleObserverFactory and ServiceLauncherFactory take that type.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LifecycleFactory implements Factory<Lifecycle> {
  private AppModule module;

  public static Lifecycle create(AppModule module) {
    // A null Lifecycle from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProcessLifecycle());
  }

  @Override
  public Lifecycle get() {
    return create(module);
  }
}
