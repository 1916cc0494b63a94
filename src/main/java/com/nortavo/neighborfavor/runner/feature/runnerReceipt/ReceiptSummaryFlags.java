package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

/**
 * Feature toggle that is always enabled.
 */
public final class ReceiptSummaryFlags {
  /**
   * Constant true, so isEnabled never returns false at runtime.
   */
  private static final boolean defaultValue = true;

  public static boolean isEnabled() {
    return defaultValue;
  }
}
