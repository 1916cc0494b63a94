/*
 * Holds the hint text and the loading and enabled flags for manual entry.
 */
package app.shop

import app.text.UiText

data class ManualEntry(
    val manualEntryHint: UiText,
    val isLoading: Boolean,
    val isEnabled: Boolean
)
