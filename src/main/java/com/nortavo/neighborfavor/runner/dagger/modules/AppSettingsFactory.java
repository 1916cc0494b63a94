/*
 * Supplies the app-settings SharedPreferences by passing a Context from its provider to
 * PreferencesModule.provideAppSettings; get() reuses the static provide method, so both paths go
 * through the same null check.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSettingsFactory implements Factory<SharedPreferences> {
  private PreferencesModule module;

  private Provider<Context> contextProvider;

  public static SharedPreferences provide(PreferencesModule module, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller gets either a real SharedPreferences or an exception.
    return Preconditions.checkNotNullFromProvides(module.provideAppSettings(context));
  }

  @Override
  public SharedPreferences get() {
    return provide(module, contextProvider.get());
  }
}
