/*
 * Money value with a decimal amount that defaults to zero, plus optional currency and display
 * text.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import java.math.BigDecimal

data class Amount(
        val currency: String? = null,
        val amount: BigDecimal = BigDecimal(0.0),
        val display: String? = null
)
