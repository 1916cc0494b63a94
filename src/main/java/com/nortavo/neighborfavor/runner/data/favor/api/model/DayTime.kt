/*
 * Pairs a day with a time, both nullable and mutable.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

data class DayTime(
	var day: String?,
	var time: String?
) {
	override fun toString(): String = "MerchantPeriodDayTime(day=$day, time=$time)"
}
