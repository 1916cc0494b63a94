/*
 * Declares the single hook a component uses to inject a ReceiptFTUEActivity.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

public interface ReceiptFTUEActivityInjector {
  void injectActivity(ReceiptFTUEActivity activity);
}
