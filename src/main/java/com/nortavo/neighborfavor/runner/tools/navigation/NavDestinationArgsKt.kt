package com.nortavo.neighborfavor.runner.tools.navigation

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavType

private const val NAV_DESTINATION_TYPE_PARAM = "navDestinationType"
private const val KEY_USE_BACKGROUND_SYSTEM_BARS = "use-background-system-bars"

/**
 * Defines that the destination is a [NavDestinationType.TopLevel].
 */
fun <D : NavDestination> NavDestinationBuilder<out D>.setTopLevelType() {
    setDestinationType(NavDestinationType.TopLevel)
}

/**
 * Defines that the destination is a [NavDestinationType.Child].
 */
fun <D : NavDestination> NavDestinationBuilder<out D>.setChildDestinationType() {
    setDestinationType(NavDestinationType.Child)
}

/**
 * Defines that the destination is a [NavDestinationType.Interstitial].
 */
fun <D : NavDestination> NavDestinationBuilder<out D>.setInterstitialType() {
    setDestinationType(NavDestinationType.Interstitial)
}

/**
 * Defines that the destination type is [default].
 */
fun <D : NavDestination> NavDestinationBuilder<out D>.setDestinationType(default: NavDestinationType) {
    // The type is stored as an argument default, so callers never pass it when navigating.
    argument(NAV_DESTINATION_TYPE_PARAM) {
        type = NavType.EnumType(NavDestinationType::class.java)
        defaultValue = default
    }
}

/**
 * Gets the [NavDestinationType] argument for [NavDestination] with this [Bundle].
 *
 * @return The [NavDestinationType] for the [NavDestination] with this [Bundle] or null.
 */
fun Bundle.destinationType(): NavDestinationType? {
    // The typed getSerializable only exists from API 33. Older versions use a safe cast, so a
    // value of another type gives null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(NAV_DESTINATION_TYPE_PARAM, NavDestinationType::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(NAV_DESTINATION_TYPE_PARAM) as? NavDestinationType
    }
}

/**
 * Defines that the screen toolbar should be shown only if [show] is `true`.
 */
fun <D : NavDestination> NavDestinationBuilder<out D>.setShowToolbar(show: Boolean = false) {
    // This key must match the one read in shouldShowToolbar.
    argument("showToolbar") {
        type = NavType.BoolType
        defaultValue = show
    }
}

/**
 * Defines that the destination should use a background system bar.
 */
fun <D : NavDestination> NavDestinationBuilder<out D>.setUseBackgroundSystemBars() {
    argument(KEY_USE_BACKGROUND_SYSTEM_BARS) {
        type = NavType.BoolType
        defaultValue = true
    }
}

/**
 * @return `true` if the screen should show the toolbar.
 */
fun Bundle?.shouldShowToolbar(): Boolean {
    // A null bundle gives false, but a bundle without the key gives true. So the toolbar shows
    // unless setShowToolbar(false) was called or there are no arguments.
    return this?.getBoolean("showToolbar", true) ?: false
}
