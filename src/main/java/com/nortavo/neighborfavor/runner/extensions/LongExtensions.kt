package com.nortavo.neighborfavor.runner.extensions

import com.nortavo.neighborfavor.runner.utils.CurrencyFormatter

/**
 * Get a formatted currency string for this integer number of cents.
 *
 * @return a formatted currency string
 */
fun Long.toCurrencyString(): String {
  // The receiver is a count of cents, not whole units.
  return CurrencyFormatter.formatCents(this)
}
