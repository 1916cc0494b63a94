/*
 * Names the two route kinds, BATCHING and SHOP, that callers choose between.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.api

enum class InsulationRouteType {
    BATCHING,
    SHOP
}
