/*
 * Generated component contract; Hilt_ContactlessIdCheckRequiredWarningFragment casts its component
 * to this type to inject the fragment.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface ContactlessIdCheckRequiredWarningFragmentInjector {
  void injectContactlessIdCheckRequiredWarningFragment(
      ContactlessIdCheckRequiredWarningFragment contactlessIdCheckRequiredWarningFragment);
}
