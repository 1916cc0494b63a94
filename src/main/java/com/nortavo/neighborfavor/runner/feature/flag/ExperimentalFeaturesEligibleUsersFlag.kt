/*
 * Flag marking experimental-feature eligibility; shortLogName repeats only the opening segment of
 * its key.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

data object ExperimentalFeaturesEligibleUsersFlag : Flag {
    override val key: String
        get() = "rex-452-experimental-features-eligible-users"

    override val shortLogName: String
        get() = "rex-452"
}
