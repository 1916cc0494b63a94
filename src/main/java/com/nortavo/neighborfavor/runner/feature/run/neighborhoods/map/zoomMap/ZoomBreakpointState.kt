/*
 * Defines a two-valued state with constants SHOW_PILL and SHOW_MARKET.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.zoomMap

enum class ZoomBreakpointState {
    /**
     * Declaration order sets ordinals: SHOW_PILL is 0, SHOW_MARKET is 1.
     */
    SHOW_PILL, SHOW_MARKET
}
