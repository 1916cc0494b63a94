package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.SharedPreferences;

import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AtomicPreferencesFactory implements Factory<AtomicSharedPreferences> {
  private AppModule module;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  public static AtomicSharedPreferences create(AppModule module, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(module.provideModelPreferences(sharedPreferences));
  }

  @Override
  public AtomicSharedPreferences get() {
    return create(module, sharedPreferencesProvider.get());
  }
}
