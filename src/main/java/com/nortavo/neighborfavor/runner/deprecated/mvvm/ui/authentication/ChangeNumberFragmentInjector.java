/*
 * One-method interface that takes the ChangeNumberFragment to be injected.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

public interface ChangeNumberFragmentInjector {
  void injectChangeNumberFragment(ChangeNumberFragment changeNumberFragment);
}
