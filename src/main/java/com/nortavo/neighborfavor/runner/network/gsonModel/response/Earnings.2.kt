package com.nortavo.neighborfavor.runner.network.gsonModel.response

/**
 * These are private, so only code in this file can compare against these wire ids.
 */
private const val EARNINGS_ID = "earnings"
private const val FEE_ID = "instant-pay-fee"
private const val TOTAL_ID = "instant-pay-total"
