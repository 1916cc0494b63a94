package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

/**
 * Feature toggle that is always enabled.
 */
public final class ReceiptFtueFlags {
  /**
   * Constant true, so isEnabled can never return false.
   */
  private static final boolean defaultValue = true;

  public static boolean isEnabled() {
    return defaultValue;
  }
}
