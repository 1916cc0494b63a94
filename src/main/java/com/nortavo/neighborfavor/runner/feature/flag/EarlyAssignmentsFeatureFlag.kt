package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

/**
 * Shows the early assignments setting on the settings page.
 */
data object EarlyAssignmentsFeatureFlag : Flag {
    override val key: String
        get() = "early-assignments"
    override val shortLogName: String
        get() = "early-assignments"
}
