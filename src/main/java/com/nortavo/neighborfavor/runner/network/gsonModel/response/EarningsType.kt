/*
 * Closed set of earnings kinds, EARNINGS, FEE, TOTAL and UNKNOWN, exhaustive in when expressions.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

sealed class EarningsType {
    data object EARNINGS : EarningsType()
    data object FEE : EarningsType()
    data object TOTAL : EarningsType()
    data object UNKNOWN : EarningsType()
}
