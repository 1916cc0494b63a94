/*
 * Supplies the Android PowerManager by passing the Context from contextProvider to
 * AppModule.providePowerManager. get resolves the context and calls create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PowerManagerFactory implements Factory<PowerManager> {
  private AppModule module;

  private Provider<Context> contextProvider;

  public static PowerManager create(AppModule module, Context context) {
    // A null PowerManager from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePowerManager(context));
  }

  @Override
  public PowerManager get() {
    return create(module, contextProvider.get());
  }
}
