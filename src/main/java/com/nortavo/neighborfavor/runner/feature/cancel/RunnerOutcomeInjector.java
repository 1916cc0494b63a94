package com.nortavo.neighborfavor.runner.feature.cancel;

/**
 * Injects a RunnerOutcomeFragment's members when its Hilt base class calls it.
 */
public interface RunnerOutcomeInjector {

  void injectRunnerOutcomeFragment(RunnerOutcomeFragment fragment);
}
