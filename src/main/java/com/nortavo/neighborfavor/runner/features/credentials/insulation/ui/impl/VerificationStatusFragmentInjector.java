/*
 * Cast target the Hilt base fragment uses to inject InsulationVerificationStatusFragment members.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl;

public interface VerificationStatusFragmentInjector {
  void inject(InsulationVerificationStatusFragment fragmentImpl);
}
