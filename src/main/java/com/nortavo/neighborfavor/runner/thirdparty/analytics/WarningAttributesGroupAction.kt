/*
 * Forwards a warning id and its attribute Bundle, with the shared identifiers, to
 * trackWarningAttributes on the given AnalyticsEvents group.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import android.os.Bundle
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * Unlike WarningGroupAction, it takes no favorId and adds a Bundle of attributes.
 */
internal class WarningAttributesGroupAction(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val warningId: String,
    private val attributes: Bundle
) : (AnalyticsEvents) -> Unit {
    override fun invoke(trackGroup: AnalyticsEvents) {
        // warningId comes before attributes, in the order trackWarningAttributes receives them.
        trackGroup.trackWarningAttributes(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            warningId,
            attributes
        )
    }
}
