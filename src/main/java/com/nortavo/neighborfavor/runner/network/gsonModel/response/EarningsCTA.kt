/*
 * Call-to-action whose raw action string maps onto EarningsAction.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

private const val DEPOSIT = "deposit"
private const val ADD = "add-debit"

data class EarningsCTA(
	val action: String,
	val title: String,
	val enabled: Boolean
) {
	/**
	 * Exact, case-sensitive match, so for example "Deposit" falls through to UNKNOWN.
	 */
	fun toEarningsAction(): EarningsAction = when (action) {
		DEPOSIT -> EarningsAction.DEPOSIT
		ADD -> EarningsAction.ADD
		else -> EarningsAction.UNKNOWN
	}
}
