/*
 * Holds the state of the card activation form and sends the activation request. The two entered
 * numbers arrive through setters. Each change re-checks the input with
 * RunnerCardBuilder.isInputValid against the fixed card details and publishes the result as
 * isActivateEnabledLiveData. activateCard builds a request from the current numbers and syncs it
 * through the repository on the io scheduler. It emits Loading, then Success, a Vnd error or a
 * plain error on the main thread. Pending work is held in one CompositeSubscription and cancelled
 * in onCleared.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement

import rx.subscriptions.CompositeSubscription

import rx.android.schedulers.AndroidSchedulers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cardinput.RunnerCardBuilder
import app.cardinput2.RunnerCardState
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.RunnerCard2 as RunnerCardRequest
import com.nortavo.neighborfavor.runner.utils.LogHelper
import javax.inject.Inject
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import user.UserFlags

class RunnerCardManagementViewModel @Inject constructor(
    private val runnerCardStateInteractors: RunnerCardBuilder,
    private val repository: RunnerCardRepository,
    private val accountManager: AccountManager
) : ViewModel() {
    private val compositeSubscription = CompositeSubscription()

    /**
     * Built once from the default card details. cardTypeSelected is the same object, so the
     * selected card type never changes inside this class.
     */
    private val stripeRunnerCardState =
        RunnerCardState(runnerCardStateInteractors.defaultCardDetails())
    private val _activateRunnerCardLiveData = MutableLiveData<LoadState<Unit>>()
    val activateRunnerCardLiveData: LiveData<LoadState<Unit>> = _activateRunnerCardLiveData

    private val cardTypeSelected = stripeRunnerCardState

    fun getCardTypeSelected() = cardTypeSelected

    /**
     * Reads firstNumber and secondNumber when it is called, which is when activateCard builds its
     * chain, not when the request later runs.
     */
    private fun getActivateRequest(): RunnerCardRequest = runnerCardStateInteractors.createRunnerCard(
        cardTypeSelected.selectedCardDetails, firstNumber, secondNumber
    )

    /**
     * Starts at false so activation stays disabled until input has been validated at least once.
     */
    private val _isActivateEnabledLiveData = MutableLiveData(false)
    val isActivateEnabledLiveData: LiveData<Boolean> = _isActivateEnabledLiveData

    private var firstNumber = ""
    /**
     * Max lengths come from the selected card details, so the input fields follow whichever card
     * layout those details describe.
     */
    fun getFirstNumberMaxLength() =
        cardTypeSelected.selectedCardDetails.firstNumberTextViewAttributes.maxLength

    private var secondNumber = ""
    fun getSecondNumberMaxLength() =
        cardTypeSelected.selectedCardDetails.secondNumberTextViewAttributes.maxLength

    /**
     * Re-evaluated after every setter with both current values. For example,
     * setFirstNumber("1234") is checked together with whatever secondNumber already holds.
     */
    private fun updateIsActivateEnabled() {
        _isActivateEnabledLiveData.value =
            runnerCardStateInteractors.isInputValid(
                cardTypeSelected.selectedCardDetails, firstNumber, secondNumber
            )
    }

    fun setFirstNumber(value: String) {
        firstNumber = value
        updateIsActivateEnabled()
    }

    fun setSecondNumber(value: String) {
        secondNumber = value
        updateIsActivateEnabled()
    }

    /**
     * Runs at subscription and disables the button while the request is in flight, so a second tap
     * cannot start a duplicate activation.
     */
    private fun resetActivateButton() {
        _activateRunnerCardLiveData.value = LoadState.LoadingState
        _isActivateEnabledLiveData.value = false
    }

    fun activateCard() {
        compositeSubscription.add(
            repository.syncRunnerCard(accountManager.currentUser.id, getActivateRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { resetActivateButton() }
                .subscribe(object : SingleSubscriber<UserFlags>() {
                    // The returned UserFlags are ignored; only completion matters here.
                    override fun onSuccess(value: UserFlags?) {
                        _activateRunnerCardLiveData.value = LoadState.SuccessState(Unit)
                    }

                    override fun onError(error: Throwable) {
                        // A parsed error body yields VndErrorState, otherwise the raw throwable
                        // becomes ErrorState.
                        val errorResponse = error.parseErrorResponse()
                        _activateRunnerCardLiveData.value =
                            errorResponse?.let { LoadState.VndErrorState(it, error) }
                                ?: LoadState.ErrorState(error)
                        LogHelper.logException(error, "Error Activating Card")
                        // Restores the button from the current input so the user can retry without
                        // retyping.
                        updateIsActivateEnabled()
                    }
                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any in-flight activation so its callbacks do not post to LiveData after the
        // ViewModel is cleared.
        compositeSubscription.unsubscribe()
    }
}
