/*
 * Supplies the global-settings SharedPreferences by passing a Context from its provider to
 * PreferencesModule.provideGlobalSettings, with a shared null check for the get() and static
 * paths.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalSettingsFactory implements Factory<SharedPreferences> {
  private PreferencesModule module;

  private Provider<Context> contextProvider;

  public static SharedPreferences provide(PreferencesModule module, Context context) {
    // provideGlobalSettings makes the same b_2.a(context) call as provideUserSettings; a null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGlobalSettings(context));
  }

  @Override
  public SharedPreferences get() {
    return provide(module, contextProvider.get());
  }
}
