package com.nortavo.neighborfavor.runner.feature.pause;

/**
 * Lets the Hilt component set PauseFragment's injected fields.
 */
public interface PauseFragmentInjector {
  void inject( PauseFragment pauseFragment);
}
