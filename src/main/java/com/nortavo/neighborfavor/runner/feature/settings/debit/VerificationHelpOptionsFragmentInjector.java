/*
 * Contract the component is cast to for injecting VerificationHelpOptionsFragment.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit;

public interface VerificationHelpOptionsFragmentInjector {
  void inject(VerificationHelpOptionsFragment fragment);
}
