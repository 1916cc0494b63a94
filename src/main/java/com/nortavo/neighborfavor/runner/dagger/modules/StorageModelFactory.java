/*
 * Builds an AtomicSharedPreferences through AppModule.provideStageParamsStore from the Context
 * supplied by contextProvider. It yields the same type as PreferencesModelFactory, which calls
 * provideReceiptPreferences.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;

import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModelFactory implements Factory<AtomicSharedPreferences> {
  private AppModule module;

  private Provider<Context> contextProvider;

  public static AtomicSharedPreferences create(AppModule module, Context context) {
    // A null store from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideStageParamsStore(context));
  }

  @Override
  public AtomicSharedPreferences get() {
    return create(module, contextProvider.get());
  }
}
