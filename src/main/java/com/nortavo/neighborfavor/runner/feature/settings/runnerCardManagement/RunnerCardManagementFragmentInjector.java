/*
 * Lets the dependency graph fill the runner card management fragment's injected fields.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement;

public interface RunnerCardManagementFragmentInjector {
  void inject(RunnerCardManagementFragment fragment);
}
