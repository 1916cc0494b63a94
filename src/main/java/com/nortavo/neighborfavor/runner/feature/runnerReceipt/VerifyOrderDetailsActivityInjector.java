/*
 * Declares the single hook a component uses to inject a VerifyOrderDetailsActivity.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

public interface VerifyOrderDetailsActivityInjector {
  void injectActivity(VerifyOrderDetailsActivity activity);
}
