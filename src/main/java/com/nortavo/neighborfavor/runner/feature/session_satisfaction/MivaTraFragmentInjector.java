/*
 * Contract the component is cast to for injecting MivaTraFragment.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction;

public interface MivaTraFragmentInjector {
  void inject(MivaTraFragment fragment);
}
