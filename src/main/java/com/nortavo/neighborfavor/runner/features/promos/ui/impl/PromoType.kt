/*
 * Enumerates the two promo types, primary and secondary.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl

public enum class PromoType {
  PRIMARY,
  SECONDARY,
}
