/*
 * Supplies card details by asking RunnerCardBuilder for its default card on every call, keeping no
 * state of its own.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter

import app.cardinput2.SelectedCardDetails
import app.cardinput.RunnerCardBuilder

class CardStateHolder(private val runnerCardStateInteractors: RunnerCardBuilder) {
    fun getCardState(): SelectedCardDetails = runnerCardStateInteractors.defaultCardDetails()
}
