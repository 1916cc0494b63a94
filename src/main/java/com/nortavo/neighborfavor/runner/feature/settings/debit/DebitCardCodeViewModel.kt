/*
 * Runs a two-step code check for the current user: requestCode asks the interactor to send a
 * verification code, and submitCode sends the entered code along with a card validation token.
 * Each call publishes its progress, then a Success or Error state, to its own LiveData. Network
 * work runs on the io scheduler and results arrive on the main thread. Every subscription goes
 * into one CompositeSubscription, which is cleared in onCleared so that late results are dropped.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.extensions.formatPhoneNumber
import com.nortavo.neighborfavor.runner.extensions.postLoading
import com.nortavo.neighborfavor.runner.model.ErrorResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor
import com.nortavo.neighborfavor.runner.network.gsonModel.response.DebitCardResponse
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class DebitCardCodeViewModel(
    private val interactor: DepositPreferencesInteractor,
    private val accountManager: AccountManager
) : ViewModel() {

    private val requestCodeLiveData = MutableLiveData<LoadState<Unit>>()
    private val submitCodeLiveData = MutableLiveData<LoadState<DebitCardResponse>>()
    private val errorLiveData = MutableLiveData<ErrorResponse?>()
    /**
     * Holds every in-flight request so that onCleared can unsubscribe all of them together.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Only resets the error to null; nothing in this class sets a non-null error.
     */
    fun clearError(){
        errorLiveData.value = null
    }

    fun getErrorLiveData() : LiveData<ErrorResponse?> = errorLiveData

    /**
     * Returns an empty string instead of null when the current user has no phone.
     */
    fun getAccountIdentifier(): String = accountManager.getCurrentUser().phone?.formatPhoneNumber() ?: ""

    fun getRequestCodeLiveData(): MutableLiveData<LoadState<Unit>> = requestCodeLiveData

    fun getSubmitResult(): LiveData<LoadState<DebitCardResponse>> = submitCodeLiveData

    fun requestCode() {
        // Marks the request as started before the call; the subscriber below replaces this with a
        // Success or Error state.
        requestCodeLiveData.postLoading()
        subscriptions.add(interactor.requestVerificationCode(accountManager.getCurrentUser().id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<Unit>() {
                override fun onSuccess(value: Unit) {
                    requestCodeLiveData.value = LoadState.SuccessState(value)
                }

                override fun onError(e: Throwable) {
                    requestCodeLiveData.value = LoadState.ErrorState(e)
                }
            }))
    }

    fun submitCode(code: String, cardValidationToken: String) {
        // Assigned synchronously, so this must be called on the main thread; observers see Loading
        // before any result.
        submitCodeLiveData.value = LoadState.LoadingState
        subscriptions.add(interactor.verifyCode(
            runnerId = accountManager.getCurrentUser().id,
            stripeToken = cardValidationToken,
            code = code
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<DebitCardResponse>() {
                override fun onSuccess(value: DebitCardResponse) {
                    submitCodeLiveData.value = LoadState.SuccessState(value)
                }

                override fun onError(e: Throwable) {
                    submitCodeLiveData.value = LoadState.ErrorState(e)
                }
            }))
    }

    override fun onCleared() {
        // CompositeSubscription.clear unsubscribes every request that is still running and leaves
        // the container usable.
        subscriptions.clear()
        super.onCleared()
    }
}
