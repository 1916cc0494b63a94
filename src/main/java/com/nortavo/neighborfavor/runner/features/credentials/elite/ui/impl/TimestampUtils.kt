package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import java.time.Instant

/**
 * Returns whether the current timestamp differs from the stored one; a missing stored
 * timestamp counts as different.
 */
internal fun isDifferent(currentTimestamp: Instant, storedTimestamp: Instant?): Boolean {
    // Instant equality compares seconds and nanoseconds, so moments one nanosecond apart count as
    // different.
    return currentTimestamp != storedTimestamp
}
