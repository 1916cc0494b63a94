/*
 * Contract the component is cast to for injecting DebitCardFragment.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit;

public interface DebitCardFragmentInjector {
  void inject(DebitCardFragment fragment);
}
