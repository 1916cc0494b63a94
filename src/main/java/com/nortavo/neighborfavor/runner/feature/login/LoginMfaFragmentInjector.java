/*
 * Lets the Hilt component set LoginMfaFragment's injected fields.
 */
package com.nortavo.neighborfavor.runner.feature.login;

public interface LoginMfaFragmentInjector {
  void injectLoginMfaFragment( LoginMfaFragment loginMfaFragment);
}
