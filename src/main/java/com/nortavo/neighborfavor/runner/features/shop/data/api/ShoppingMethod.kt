/*
 * Shopping methods whose toString returns the lowercase string given to each constant.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

enum class ShoppingMethod(private val method: String) {
  BELRITRA("belritra"),
  WITHOUT_SCANNER("without_scanner");

  override fun toString(): String {
    return method
  }
}
