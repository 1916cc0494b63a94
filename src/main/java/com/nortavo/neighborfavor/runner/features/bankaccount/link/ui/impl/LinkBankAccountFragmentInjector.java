package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl;

/**
 * Implemented by the generated component to inject members into a LinkBankAccountFragment.
 */
public interface LinkBankAccountFragmentInjector {
  /**
   * Called at most once per fragment instance, from Hilt_LinkBankAccountFragment.injectOnce.
   */
  void inject(LinkBankAccountFragment fragment);
}
