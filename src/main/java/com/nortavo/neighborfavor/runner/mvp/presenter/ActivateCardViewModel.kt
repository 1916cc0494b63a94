/*
 * Holds the two numbers a user types to activate the selected card and asks RunnerCardBuilder
 * after every edit whether they are valid, publishing the answer as the enabled state of the
 * activate action. The card details come from CardStateHolder on each read, and a RunnerCard2 is
 * built only when activationState is read.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cardinput2.SelectedCardDetails
import app.cardinput.RunnerCardBuilder
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.RunnerCard2

class ActivateCardViewModel(
    private val cardSelectionInteractor: CardStateHolder,
    private val runnerCardStateInteractors: RunnerCardBuilder
) : ViewModel() {

    /**
     * Starts false, so activation stays disabled until an edit makes the input valid; only
     * updateActivateEnabled changes it afterwards.
     */
    private val _isActivateEnabledLiveData = MutableLiveData(false)
    val isActivateEnabledLiveData: LiveData<Boolean> = _isActivateEnabledLiveData

    /**
     * Fetched from CardStateHolder again on every read, so both length limits and validation
     * always use whatever card it returns at that moment.
     */
    val selectedCard: SelectedCardDetails
        get() = cardSelectionInteractor.getCardState()

    val firstNumberLength: Int
        get() = selectedCard.firstNumberTextViewAttributes.maxLength

    /**
     * Nothing is stored: every read builds a new card from the current card details and both typed
     * numbers.
     */
    val activationState: RunnerCard2
        get() = runnerCardStateInteractors.createRunnerCard(selectedCard, firstNumber, secondNumber)

    val secondNumberLength: Int
        get() = selectedCard.secondNumberTextViewAttributes.maxLength

    private var firstNumber: String = ""

    private var secondNumber: String = ""

    fun setFirstNumber(value: String) {
        firstNumber = value
        updateActivateEnabled()
    }

    fun setSecondNumber(value: String) {
        secondNumber = value
        updateActivateEnabled()
    }


    /**
     * Setting value directly rather than posting it means the setters must be called on the main
     * thread.
     */
    private fun updateActivateEnabled() {
        _isActivateEnabledLiveData.value = runnerCardStateInteractors.isInputValid(
            selectedCard,
            firstNumber,
            secondNumber
        )
    }


}
