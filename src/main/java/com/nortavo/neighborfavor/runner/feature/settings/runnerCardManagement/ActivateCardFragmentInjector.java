/*
 * Lets the dependency graph fill the activate card fragment's injected fields.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement;

public interface ActivateCardFragmentInjector {
  void inject(ActivateCardFragment fragment);
}
