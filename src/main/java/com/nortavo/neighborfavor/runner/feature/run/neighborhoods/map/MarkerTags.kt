package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import app.route.model.Tag
import com.google.android.gms.maps.model.Marker

object MarkerTags {
    fun tagOf(marker: Marker): Tag? = marker.tag as? Tag
}

fun Marker.mapTag(): Tag? = MarkerTags.tagOf(this)
