/*
 * Supplies a ServiceLauncher built by AppModule.provideServiceLauncher from an application Context
 * and a Lifecycle. get resolves both providers in that order and calls create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.nortavo.neighborfavor.runner.services.ServiceLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceLauncherFactory implements Factory<ServiceLauncher> {
  private AppModule module;

  private Provider<Context> appContextProvider;

  private Provider<Lifecycle> applicationLifecycleProvider;

  public static ServiceLauncher create(AppModule module, Context appContext,
      Lifecycle applicationLifecycle) {
    // A null launcher from the module fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideServiceLauncher(appContext, applicationLifecycle));
  }

  @Override
  public ServiceLauncher get() {
    return create(module, appContextProvider.get(), applicationLifecycleProvider.get());
  }
}
