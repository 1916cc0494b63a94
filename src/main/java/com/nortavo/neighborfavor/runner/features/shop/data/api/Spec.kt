/*
 * Serializable pairing of an identifier with its kind, UPC or PLU.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

@Serializable
data class Spec(
  val type: Type,
  val identifier: String,
) {
  enum class Type {
    UPC,
    PLU,
  }
}
