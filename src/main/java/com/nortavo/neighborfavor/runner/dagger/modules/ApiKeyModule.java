package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiKeyModule implements Factory<String> {
  private AppModule module;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  // Unscoped: the stored key is read again on every call.
  public static String provide(AppModule module, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideSendbirdAppId(sharedPreferences));
  }

  @Override
  public String get() {
    return provide(module, sharedPreferencesProvider.get());
  }
}
