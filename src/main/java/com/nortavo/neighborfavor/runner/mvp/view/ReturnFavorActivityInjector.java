/*
 * Generated component contract used to inject a ReturnFavorActivity.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface ReturnFavorActivityInjector {
  void injectReturnFavorActivity(ReturnFavorActivity returnFavorActivity);
}
