/*
 * Contract the component is cast to for injecting VerifyAuthenticationCodeFragment.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit;

public interface VerifyAuthenticationCodeFragmentInjector {
  void inject(VerifyAuthenticationCodeFragment fragment);
}
