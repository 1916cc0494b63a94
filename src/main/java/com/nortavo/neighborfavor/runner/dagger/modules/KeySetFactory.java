/*
 * Supplies the Preference<Set<String>> returned by PreferencesModule.provideKeySet, which is the
 * PreferenceStore's template-timestamps preference. get() resolves the store, then provide()
 * applies Dagger's non-null check.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

import javax.inject.Provider;
import preferences.Preference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

public final class KeySetFactory implements Factory<Preference<Set<String>>> {
  private PreferencesModule module;

  private Provider<PreferenceStore> preferencesManagerProvider;

  public static Preference<Set<String>> provide(PreferencesModule module,
      PreferenceStore preferenceStore) {
    return Preconditions.checkNotNullFromProvides(module.provideKeySet(preferenceStore));
  }

  @Override
  public Preference<Set<String>> get() {
    // The store is fetched from its provider on every call.
    return provide(module, preferencesManagerProvider.get());
  }
}
