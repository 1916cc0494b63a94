package com.nortavo.neighborfavor.runner.tools.navigation

import androidx.annotation.Keep

/**
 * Defines the type of the navigation destination.
 */
@Keep
enum class NavDestinationType {
    /**
     * Top level navigation destinations.
     */
    TopLevel,

    /**
     * Child navigation destinations.
     */
    Child,

    /**
     * Interstitial navigation destinations.
     */
    Interstitial,
}
