/*
 * Pick methods tied to lowercase DTO strings: toString returns the string, and fromDto matches it
 * exactly, returning null for anything else.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

enum class PickMethod(private val dtoStr: String) {
  WEIGH("weigh"),
  SCAN("scan");

  override fun toString(): String {
    return dtoStr
  }

  companion object {
    fun fromDto(pickMethod: String): PickMethod? {
      return entries.firstOrNull { it.toString() == pickMethod }
    }
  }
}
