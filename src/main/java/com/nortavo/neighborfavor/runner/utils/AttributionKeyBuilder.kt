/*
 * Turns up to four optional attribution parts into one key string, keeping their fixed order.
 */
package com.nortavo.neighborfavor.runner.utils

class AttributionKeyBuilder {

    fun buildCampaignKey(
        network: String?,
        campaign: String?,
        adGroup: String?,
        creative: String?
    ): String {
        // Null and blank parts are dropped before joining, so ("net", null, " ", "c1") becomes
        // "net|c1" with no empty slots.
        return listOf(
            network.orEmpty(),
            campaign.orEmpty(),
            adGroup.orEmpty(),
            creative.orEmpty()
        ).filterNot { it.isBlank() }.joinToString("|")
    }
}
