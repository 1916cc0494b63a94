package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesModule implements Factory<SharedPreferences> {
  private AppModule module;

  private Provider<Context> contextProvider;

  public static SharedPreferences provide(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFavorPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return provide(module, contextProvider.get());
  }
}
