/*
 * Supplies SharedPreferences by passing the Application from applicationProvider to
 * AppModule.provideDefaultSharedPreferences. Unlike the other context-based factories here, it
 * takes an Application, not a Context.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private AppModule module;

  private Provider<Application> applicationProvider;

  public static SharedPreferences create(AppModule module, Application application) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultSharedPreferences(application));
  }

  @Override
  public SharedPreferences get() {
    return create(module, applicationProvider.get());
  }
}
