/*
 * Holds an order item option's level, description text and removed flag.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

data class OrderItemOptionRow(
    val optionLevel: Int,
    val optionDescription: String,
    val hasItemBeenRemoved: Boolean,
)
