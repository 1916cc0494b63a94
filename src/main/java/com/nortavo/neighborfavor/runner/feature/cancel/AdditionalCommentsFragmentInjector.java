package com.nortavo.neighborfavor.runner.feature.cancel;

/**
 * Injects the fields of an AdditionalCommentsFragment; the fragment component implements it.
 */
public interface AdditionalCommentsFragmentInjector {
  void injectAdditionalCommentsFragment(AdditionalCommentsFragment instance);
}
