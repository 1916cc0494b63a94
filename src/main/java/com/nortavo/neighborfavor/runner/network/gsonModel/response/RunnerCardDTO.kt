/*
 * Card shape with runnerId and a free-form type string instead of isStripe.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

data class RunnerCardDTO(val runnerId: String, val lastFourDigits: String, val nameOnCard: String, val type: String)
