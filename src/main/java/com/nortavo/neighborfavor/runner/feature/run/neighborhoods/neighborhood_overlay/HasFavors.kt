/*
 * Single-instance overlay event without fields, unlike HasNoFavors, which carries data.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

data object HasFavors : OverlayEvent
