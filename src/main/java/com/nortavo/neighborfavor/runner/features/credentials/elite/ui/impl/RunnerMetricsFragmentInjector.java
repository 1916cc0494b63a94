package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl;

/**
 * Injects dependencies into a {@link RunnerMetricsFragment}.
 */
public interface RunnerMetricsFragmentInjector {
  /**
   * Sets this fragment's injected fields; call it before any of them are read.
   */
  void injectMembers(RunnerMetricsFragment instance);
}
