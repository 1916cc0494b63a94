package com.nortavo.neighborfavor.runner.feature.cancel;

/**
 * Injects the fields of a CancelFavorActivity; the activity component implements it.
 */
public interface CancelFavorActivityInjector {
  void injectCancelFavorActivity(CancelFavorActivity instance);
}
