/*
 * Serializable product code: an identifier tagged as either UPC or PLU.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import serialization.Serializable2

@Serializable2
data class Spec(
  val type: Type,
  val identifier: String,
) {
  enum class Type {
    UPC,
    PLU,
  }
}
