/*
 * Builds Android VIEW intents carrying a geo: URI that is centered on a given location or a fixed
 * fallback and queries a destination with an optional label.
 */
package com.nortavo.neighborfavor.runner.utils

import android.content.Intent
import android.location.Location
import android.net.Uri

object MapIntentFactory {

    /**
     * Fallback center for createGeoIntent when its location is null; it sits at latitude and
     * longitude zero.
     */
    private val defaultCenterLocation: Location = Location("defaultCenterLocation").apply {
        latitude = 0.0
        longitude = 0.0
    }

    @JvmStatic
    fun createMapIntent(destinationLocation: Location, label: String? = null): Intent {
        // The coordinates are joined with a comma and a space to form the query, and the
        // destination itself serves as the center.
        val destinationQuery = "${destinationLocation.latitude}, ${destinationLocation.longitude}"
        return createGeoIntent(destinationQuery, destinationLocation, label)
    }

    @JvmStatic
    fun createGeoIntent(
        destinationQuery: String,
        centerLocation: Location?,
        label: String?
    ): Intent {
        val center = centerLocation ?: defaultCenterLocation
        // The query is inserted without encoding and the label is URI-encoded, e.g.
        // "geo:1.0,2.0?q=1.0, 2.0(Home)" when the label is "Home".
        var geo = "geo:${center.latitude},${center.longitude}?q=$destinationQuery"
        if (label != null) {
            geo += "(${Uri.encode(label)})"
        }
        return Intent(Intent.ACTION_VIEW, Uri.parse(geo))
    }

}
