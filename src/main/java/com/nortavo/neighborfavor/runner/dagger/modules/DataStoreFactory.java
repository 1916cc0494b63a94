package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataStoreFactory implements Factory<DataStore<Preferences>> {
  private DataStoreModule module;

  private Provider<Context> contextProvider;

  public static DataStore<Preferences> provide(DataStoreModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.createSettingsDataStore(context));
  }

  @Override
  public DataStore<Preferences> get() {
    return provide(module, contextProvider.get());
  }
}
