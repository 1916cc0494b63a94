/*
 * Supplies an e_2 of a string set taken from the PreferenceStore in its provider through
 * PreferencesModule.provideKeySet, with a null check on both paths.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

import javax.inject.Provider;
import Y3.e_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

public final class KeySetFactory implements Factory<e_2<Set<String>>> {
  private PreferencesModule module;

  private Provider<PreferenceStore> preferencesManagerProvider;

  public static e_2<Set<String>> provide(PreferencesModule module,
      PreferenceStore preferenceStore) {
    // provideKeySet returns PreferenceStore.getTemplateTimestampsPreference; GlobalKeySetFactory
    // has the same type but yields the verified-favors preference.
    return Preconditions.checkNotNullFromProvides(module.provideKeySet(preferenceStore));
  }

  @Override
  public e_2<Set<String>> get() {
    return provide(module, preferencesManagerProvider.get());
  }
}
