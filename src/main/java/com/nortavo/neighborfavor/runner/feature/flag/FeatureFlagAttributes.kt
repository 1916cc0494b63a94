/*
 * Builds the attribute list handed to the flag manager: a fixed platform value, a hard-coded app
 * version and the caller's market id, each as a string attribute.
 */
package com.nortavo.neighborfavor.runner.feature.flag

import feature.flags.Attribute

class FeatureFlagAttributes {
    /**
     * marketId passes through unchanged; FeatureFlagInitializer sends an empty string when no
     * market is known.
     */
    fun buildAttributes(marketId: String): List<Attribute> =
        listOf(
            Attribute.StringAttribute(PLATFORM_KEY, PLATFORM_VALUE),
            Attribute.StringAttribute(APP_VERSION_KEY, "7.1.0"),
            Attribute.StringAttribute(MARKET_ID_KEY, marketId)
        )

    companion object {
        private const val PLATFORM_KEY: String = "platform"
        private const val PLATFORM_VALUE: String = "android_runner"
        private const val APP_VERSION_KEY: String = "appVersion"
        private const val MARKET_ID_KEY: String = "marketId"
    }
}
