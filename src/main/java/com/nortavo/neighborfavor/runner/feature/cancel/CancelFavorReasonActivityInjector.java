package com.nortavo.neighborfavor.runner.feature.cancel;

/**
 * Injects the fields of a CancelFavorReasonActivity; the activity component implements it.
 */
public interface CancelFavorReasonActivityInjector {
  void injectCancelFavorReasonActivity(CancelFavorReasonActivity instance);
}
