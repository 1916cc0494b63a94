/*
 * One-method interface that takes the LoginActivity to be injected.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
