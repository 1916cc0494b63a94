/*
 * Feature check that returns true on every call.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public final class FeatureAlwaysEnabled {
  public static boolean isEnabled() {
    return true;
  }
}
