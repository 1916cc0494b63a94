package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import java.time.Instant

/**
 * Formats dates shown in the Elite runner UI.
 */
internal interface EliteDateFormatter {
    /**
     * Formats `lastUpdatedInstant` for display.
     */
    fun formatLastUpdated(lastUpdatedInstant: Instant): String

    /**
     * Formats `firstFavorInstant` for display.
     */
    fun formatFirstFavor(firstFavorInstant: Instant): String
}
