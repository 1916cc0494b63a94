/*
 * Declares the single hook a component uses to inject a ReceiptSummaryFragment.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

public interface ReceiptSummaryFragmentInjector {
  void injectFragment(ReceiptSummaryFragment fragment);
}
