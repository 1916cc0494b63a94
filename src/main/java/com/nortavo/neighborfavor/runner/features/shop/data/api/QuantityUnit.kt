/*
 * Maps the wire strings of quantity units to enum entries and back, and tells weight units apart.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

enum class QuantityUnit(private val dtoStr: String) {
  EACH("each"),
  LBS("lbs"),
  OZ("oz");

  override fun toString(): String {
    return dtoStr
  }

  companion object {
    /**
     * Exact, case-sensitive match on toString, so "Each" or an unknown string gives null.
     */
    fun fromDto(quantityUnit: String): QuantityUnit? {
      return entries.firstOrNull { it.toString() == quantityUnit }
    }

    fun isWeightUnit(unit: QuantityUnit) = unit == LBS || unit == OZ
  }
}
