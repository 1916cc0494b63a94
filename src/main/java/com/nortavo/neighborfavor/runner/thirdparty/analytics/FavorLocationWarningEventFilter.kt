/*
 * Keeps a favor's id, lat, lng, distanceFromCustomer and warningId with the shared tracking values
 * and, when invoked with an AnalyticsEvents, passes all ten to trackFavorLocation.
 */
package com.nortavo.neighborfavor.runner.thirdparty.analytics

import app.analytics.events.AnalyticsEvents
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class FavorLocationWarningEventFilter(
    private val trackable: Trackable,
    private val customerId: String,
    private val marketId: String,
    private val installationId: String,
    private val activeVariantIds: String,
    private val favorId: String,
    private val lat: String,
    private val lng: String,
    private val distanceFromCustomer: String,
    private val warningId: String
) : (AnalyticsEvents) -> Unit {

    override fun invoke(analyticsEvents: AnalyticsEvents) {
        // The parameter list matches FavorLocationEventFilter, which calls trackFavorLocationSeen
        // instead; the coordinates and distance stay unparsed Strings.
        analyticsEvents.trackFavorLocation(
            trackable,
            customerId,
            marketId,
            installationId,
            activeVariantIds,
            favorId,
            lat,
            lng,
            distanceFromCustomer,
            warningId)
    }

}
