package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Flag

/**
 * Shows the alcohol delivery setting on the settings page.
 */
data object AlcoholDeliveryFeatureFlag : Flag {
    override val key: String
        get() = "alcohol-delivery"
    override val shortLogName: String
        get() = "alcohol-delivery"
}
