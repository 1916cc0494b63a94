/*
 * Assembles the PreferenceStore from four SharedPreferences, a Gson and an HttpUrlResolver, each
 * taken from its own provider, through PreferencesModule.createPreferencesManager. The module
 * constructs a new PreferenceStore from those arguments on each call. GlobalKeySetFactory and
 * KeySetFactory take a PreferenceStore as their input.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesManagerFactory implements Factory<PreferenceStore> {
  private PreferencesModule module;

  /**
   * The four SharedPreferences providers have the same type, so only their field and position tell
   * them apart.
   */
  private Provider<SharedPreferences> globalSettingsProvider;

  private Provider<SharedPreferences> userSettingsProvider;

  private Provider<SharedPreferences> appSettingsProvider;

  private Provider<SharedPreferences> messageTemplatesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<HttpUrlResolver> apiEnvResolverProvider;

  public static PreferenceStore provide(PreferencesModule module,
      SharedPreferences globalSettings, SharedPreferences userSettings, SharedPreferences appSettings, SharedPreferences messageTemplates,
      Gson gson, HttpUrlResolver apiEnvResolver) {
    // The four SharedPreferences go in the order global, user, app, message templates, matching
    // the PreferenceStore constructor. Because they share one type, swapping two still compiles
    // but points the store at the wrong file.
    return Preconditions.checkNotNullFromProvides(module.createPreferencesManager(globalSettings, userSettings, appSettings, messageTemplates, gson, apiEnvResolver));
  }

  @Override
  public PreferenceStore get() {
    // The providers are read in the same order as provide's parameters; changing the order of the
    // get() calls here without changing the parameters would silently miswire the settings.
    return provide(module, globalSettingsProvider.get(), userSettingsProvider.get(), appSettingsProvider.get(), messageTemplatesProvider.get(), gsonProvider.get(), apiEnvResolverProvider.get());
  }
}
