/*
 * Forwards a DepositPreferenceType chosen by the caller, together with the shared identifiers, to
 * trackDepositPreference when the action is applied to an AnalyticsEvents group.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceType
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Because it implements the function type, an instance can be passed anywhere an (AnalyticsEvents)
 * -> Unit lambda is expected.
 */
internal class DepositTypeGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val type: DepositPreferenceType
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // type is passed exactly as received, with no conversion in this class.
        trackGroup.trackDepositPreference(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            type
        )
    }
}
