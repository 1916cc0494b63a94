/*
 * Generated component contract used to inject a ContactlessIdComparisonFragment.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface ContactlessIdComparisonFragmentInjector {
  void injectContactlessIdComparisonFragment(
      ContactlessIdComparisonFragment contactlessIdComparisonFragment);
}
