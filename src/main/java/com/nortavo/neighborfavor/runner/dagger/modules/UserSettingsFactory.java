/*
 * Supplies the user-settings SharedPreferences from PreferencesModule.provideUserSettings, which
 * is the context's default preferences file. The constructor stores the module and context
 * provider, and get() resolves the context on each call before delegating to provide().
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingsFactory implements Factory<SharedPreferences> {
  private PreferencesModule module;

  private Provider<Context> contextProvider;

  public UserSettingsFactory(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SharedPreferences provide(PreferencesModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideUserSettings(context));
  }

  @Override
  public SharedPreferences get() {
    return provide(module, contextProvider.get());
  }
}
