package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub;

/**
 * Injects the fields of a BatchingOverviewFragment; the fragment component implements it.
 */
public interface BatchingOverviewComponent {
  void inject(BatchingOverviewFragment instance);
}
