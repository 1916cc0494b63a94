/*
 * Names the six section kinds; their ordinals follow declaration order.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

enum class DranoTroSectionType {
    BATCHING,
    CUSTOMER,
    MERCHANT,
    ITEMS,
    COST,
    STATIC
}
