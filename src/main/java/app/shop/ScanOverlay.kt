/*
 * Combines a ScanLabel and a ManualEntry with overlay-level loading and manual-entry help flags.
 */
package app.shop

data class ScanOverlay(
    val scanLabel: ScanLabel,
    val isLoading: Boolean,
    val manualEntry: ManualEntry,
    val canShowHelpForManualEntry: Boolean,
)
