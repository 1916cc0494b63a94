/*
 * Lets the dependency graph fill the deposit preferences fragment's injected fields.
 */
package com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences;

public interface DepositPreferencesInjector {
  void inject(DepositPreferencesFragment fragment);
}
