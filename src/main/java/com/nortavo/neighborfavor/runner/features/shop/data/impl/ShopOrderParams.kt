/*
 * Defines the parameter objects that identify which shop order an operation targets; every variant
 * of the sealed class carries an orderId. Only GetShopOrder adds options, namely skipping the
 * remote source and a shopping method, and it overrides equality so that those options are
 * ignored.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingMethod

sealed class ShopOrderParams {
  abstract val orderId: String

  data class GetShopOrder(
    override val orderId: String,
    val skipRemote: Boolean = false,
    val shoppingMethod: ShoppingMethod? = null,
  ) : ShopOrderParams() {

    // equality and hashing consider only the order id
    override fun equals(other: Any?): Boolean {
      // Equality uses only orderId, so GetShopOrder("A", skipRemote = true) equals
      // GetShopOrder("A") and has the same hash code, although the generated copy and toString
      // still include every field.
      if (this === other) return true
      // The exact-class check keeps a Delete or Update parameter with the same orderId from being
      // equal to this one.
      if (GetShopOrder::class.java != other?.javaClass) return false
      other as GetShopOrder
      return orderId == other.orderId
    }

    override fun hashCode(): Int = orderId.hashCode()
  }

  data class DeleteShopOrder(override val orderId: String) : ShopOrderParams()

  data class UpdateShopOrder(override val orderId: String) : ShopOrderParams()

  data class LocalUpdateShopOrder(override val orderId: String) : ShopOrderParams()
}
