/*
 * One-method interface that takes the LoginFragment to be injected.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

public interface LoginFragmentInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
