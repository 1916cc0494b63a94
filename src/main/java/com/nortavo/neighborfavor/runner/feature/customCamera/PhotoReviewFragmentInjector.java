package com.nortavo.neighborfavor.runner.feature.customCamera;

/**
 * Injects the fields of a PhotoReviewFragment; the fragment component implements it.
 */
public interface PhotoReviewFragmentInjector {
  void inject(PhotoReviewFragment instance);
}
