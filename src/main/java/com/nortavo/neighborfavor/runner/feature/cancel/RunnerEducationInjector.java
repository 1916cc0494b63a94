/*
 * Defines how a RunnerEducationFragment gets its members injected.
 */
package com.nortavo.neighborfavor.runner.feature.cancel;

public interface RunnerEducationInjector {
  void injectRunnerEducationFragment(RunnerEducationFragment fragment);
}
