/*
 * Wraps the single card object found under the card key.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

data class DebitCardResponse(
    val card: CardResponse
)
