/*
 * Rollout check that returns true on every call.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public final class RolloutAlwaysEnabled {
  public static boolean isEnabled() {
    return true;
  }
}
