/*
 * Captures the shared tracking values and a favorId and, when invoked with an AnalyticsEvents,
 * reports them through trackFavorSelected.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class FavorDetailEventFilter(private val trackable: Trackable,
                             private val customerId: String,
                             private val marketId: String,
                             private val installationId: String,
                             private val activeVariantIds: String,
                             private val favorId: String) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // Its parameters match FavorEventFilter exactly; only the called method differs,
        // trackFavorSelected here and trackFavorCancel there.
        analyticsEvents.trackFavorSelected(trackable, customerId, marketId, installationId, activeVariantIds, favorId)
    }

}
