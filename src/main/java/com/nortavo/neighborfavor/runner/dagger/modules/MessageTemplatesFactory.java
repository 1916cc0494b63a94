/*
 * Supplies the SharedPreferences for message templates by passing a Context from its provider to
 * PreferencesModule.provideMessageTemplates, with one shared null check.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageTemplatesFactory implements Factory<SharedPreferences> {
  private PreferencesModule module;

  private Provider<Context> contextProvider;

  public static SharedPreferences provide(PreferencesModule module, Context context) {
    // The module opens the private file named message_templates_prefs; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMessageTemplates(context));
  }

  @Override
  public SharedPreferences get() {
    return provide(module, contextProvider.get());
  }
}
