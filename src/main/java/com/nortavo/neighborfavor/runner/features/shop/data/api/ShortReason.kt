/*
 * Short reasons whose toString returns each constant's snake-case string.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

enum class ShortReason(private val reason: String) {
  NOT_AVAILABLE("not_available"),
  RESTRICTED_ITEM("restricted_item");

  override fun toString(): String {
    return reason
  }
}
