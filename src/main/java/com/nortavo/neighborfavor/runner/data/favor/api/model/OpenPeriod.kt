/*
 * Opening and closing DayTime of a period, each nullable.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

data class OpenPeriod(
	var open: DayTime?,
	var close: DayTime?
) {
	override fun toString(): String = "MerchantOpenPeriod(open=$open, close=$close)"
}
