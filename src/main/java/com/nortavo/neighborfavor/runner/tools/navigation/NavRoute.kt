package com.nortavo.neighborfavor.runner.tools.navigation

/**
 * This interface serves only as an identifier for a navigation graph destination.
 */
interface NavRoute {
    /** How the host shows this destination; routes that don't say are child screens. */
    val navDestinationType: NavDestinationType get() = NavDestinationType.Child

    /** Whether the host's toolbar shows over this destination. */
    val showToolbar: Boolean get() = true
}
