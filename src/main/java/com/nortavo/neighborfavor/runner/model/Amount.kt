/*
 * Pairs an integer amount and a currency string with an optional display string.
 */
package com.nortavo.neighborfavor.runner.model

data class Amount(
    val amount: Int,
    val currency: String,
    val display: String?
)
