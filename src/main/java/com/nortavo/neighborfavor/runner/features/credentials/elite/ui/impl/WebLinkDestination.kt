/*
 * Internal enum naming two web-link destinations, visible only within this module.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

internal enum class WebLinkDestination {
    RunnerRatings,
    TipsAndTricks
}
