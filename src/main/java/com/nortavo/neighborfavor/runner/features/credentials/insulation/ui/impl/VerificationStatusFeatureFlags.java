/*
 * Feature check for verification status; alwaysEnabled returns true unconditionally.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl;

public final class VerificationStatusFeatureFlags {
  public static boolean alwaysEnabled() {
    return true;
  }
}
