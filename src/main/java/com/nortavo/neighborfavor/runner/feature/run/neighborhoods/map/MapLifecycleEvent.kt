package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

/**
 * What the run map view reports to its view model: the map is laid out and ready, or its view is
 * destroyed. Each report restarts the view model's map pipelines.
 */
enum class MapLifecycleEvent {
    Ready,
    Destroyed,
}
