package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl;

/**
 * Injects the fields of a PerformanceMetricFragment; the fragment component implements it.
 */
public interface PerformanceMetricFragmentComponent {
  void inject(PerformanceMetricFragment instance);
}
