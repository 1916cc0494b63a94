/*
 * Opens the SharedPreferences files, builds the PreferenceStore on top of them, and exposes two
 * Set<String> preferences read from that store. Message templates and app settings each use their
 * own named private file. Global and user settings both use the context's default shared
 * preferences file. The key-set methods only return preferences held by an existing store.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

import preferences.Preference;
import java.util.Set;
import android.preference.PreferenceManager;

public class PreferencesModule {
  /**
   * Renaming either file makes the app open a new, empty file, and values already stored stay in
   * the old one.
   */
  private static final String MESSAGE_TEMPLATES_PREFS_FILE = "message_templates_prefs";
  private static final String APP_SETTINGS_PREFS_FILE = "favor_runner_prefs";

  SharedPreferences provideMessageTemplates(Context context) {
    return context.getSharedPreferences(MESSAGE_TEMPLATES_PREFS_FILE,
        Context.MODE_PRIVATE);
  }

  SharedPreferences provideAppSettings(Context context) {
    return context.getSharedPreferences(APP_SETTINGS_PREFS_FILE, Context.MODE_PRIVATE);
  }

  SharedPreferences provideGlobalSettings(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Wraps four SharedPreferences plus Gson and the URL resolver into one store; the argument order
   * must match the PreferenceStore constructor.
   */
  PreferenceStore createPreferencesManager(SharedPreferences globalSettings,
      SharedPreferences userSettings, SharedPreferences appSettings, SharedPreferences messageTemplates, Gson gson,
      HttpUrlResolver apiEnvResolver) {
    return new PreferenceStore(globalSettings, userSettings, appSettings, messageTemplates, gson, apiEnvResolver);
  }

  /**
   * Returns the same default file as provideGlobalSettings, so a value written through one is
   * visible through the other.
   */
  SharedPreferences provideUserSettings(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  Preference<Set<String>> provideSecondKeySet(PreferenceStore preferenceStore) {
    return preferenceStore.getVerifiedFavorsPreference();
  }

  Preference<Set<String>> provideKeySet(PreferenceStore preferenceStore) {
    return preferenceStore.getTemplateTimestampsPreference();
  }
}
