/*
 * Card summary whose private id still counts in equals and toString.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

data class RunnerCard(
	private val id: String,
	val lastFourDigits: String,
	val nameOnCard: String,
	val isStripe: Boolean
)
