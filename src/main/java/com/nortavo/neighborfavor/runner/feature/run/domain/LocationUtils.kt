/*
 * Extension helpers: one copies a LatLng's latitude and longitude into a new Location, the other
 * reports night mode from the context's configuration.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import android.content.Context
import android.content.res.Configuration
import android.location.Location

import com.google.android.gms.maps.model.LatLng

fun LatLng.toLocation(): Location {
    return Location("").apply {
        latitude = this@toLocation.latitude
        longitude = this@toLocation.longitude
    }
}

/**
 * Masking with UI_MODE_NIGHT_MASK drops the other uiMode bits before comparing.
 */
fun Context.isNightMode(): Boolean =
    this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
