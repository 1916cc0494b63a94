/*
 * Collects the fields of a debit card one setter at a time and recomputes whether submitting is
 * allowed after each change. On submit, it splits the expiration date into a month and a year and
 * asks the interactor to create a card token. The result is published to dataResponse as Loading,
 * then Success with the token, or Error. The button stays disabled while a request is running and
 * is enabled again on every outcome. submitDebitCard expects every field to have been set, which
 * is the same condition updateButtonEnable checks.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor
import com.stripe.android.model.Token
import rx.SingleSubscriber
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class DebitCardViewModel(private val interactor: DepositPreferencesInteractor) : ViewModel() {
    private val buttonEnable = MutableLiveData<Boolean>()
    private val dataResponse = MutableLiveData<LoadState<Token>>()
    /**
     * Holds only the most recent token request; each submit overwrites it.
     */
    private var subscription: Subscription? = null
    fun getButtonEnable(): LiveData<Boolean> {
        // Each call resets the value to false, so a new observer starts with the button disabled.
        buttonEnable.value = false
        return buttonEnable
    }

    /**
     * Removes whitespace and takes the part before the first slash, so " 12 / 27" gives 12. With
     * no slash, the whole string is parsed. A non-numeric or empty part throws
     * NumberFormatException.
     */
    fun parseMonth(expirationDate: String): Int =
        expirationDate.filterNot { it.isWhitespace() }
            .split("/")
            .first()
            .toInt()

    /**
     * Takes the part after the last slash, so "12/27" gives 27. Callers receive the raw number
     * without any century adjustment.
     */
    fun parseYear(expirationDate: String): Int =
        expirationDate.filterNot { it.isWhitespace() }
            .split("/")
            .last()
            .toInt()

    fun getDataResponse(): LiveData<LoadState<Token>> {
        // Each call resets the value to null, so an earlier result is not replayed to a new
        // observer.
        dataResponse.value = null
        return dataResponse
    }

    private var debitNumber: String? = null
    private var expirationDate: String? = null
    private var cvv: String? = null
    private var address: String? = null
    private var zipCode: String? = null

    fun updateButtonEnable() {
        // Every field must be non-null and non-empty; a value made only of whitespace still counts
        // as filled.
        buttonEnable.value = when {
            debitNumber.isNullOrEmpty() -> false
            expirationDate.isNullOrEmpty() -> false
            cvv.isNullOrEmpty() -> false
            address.isNullOrEmpty() -> false
            zipCode.isNullOrEmpty() -> false
            else -> true
        }
    }

    fun submitDebitCard() {
        // Disabled first so that the request cannot be submitted again while it is loading.
        buttonEnable.value = false
        dataResponse.value = LoadState.LoadingState
        val (month, year) = try {
            parseMonth(expirationDate!!) to parseYear(expirationDate!!)
        } catch (e: NumberFormatException) {
            dataResponse.value = LoadState.ErrorState(e)
            buttonEnable.value = true
            return
        }
        subscription = interactor.createCardToken(
            number = debitNumber!!,
            month = month,
            year = year,
            cvv = cvv!!,
            address = address!!,
            zip = zipCode!!
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<Token?>() {
                override fun onSuccess(value: Token?) {
                    // A null token is treated as an invalid card and wrapped in a Throwable.
                    if (value == null) {
                        dataResponse.value =
                                LoadState.ErrorState(Throwable(DepositPreferencesInteractor.InvalidCardException()))
                    } else {
                        dataResponse.value = LoadState.SuccessState(value)
                    }
                    buttonEnable.value = true
                }

                override fun onError(e: Throwable) {
                    dataResponse.value = LoadState.ErrorState(e)
                    buttonEnable.value = true
                }

            })
    }

    fun setCvv(input:String){
        cvv = input
        updateButtonEnable()
    }

    fun setDebitNumber(input: String){
        debitNumber = input
        updateButtonEnable()
    }
    fun setExpirationDate(input: String){
        expirationDate = input
        updateButtonEnable()
    }
    fun setAddress(input: String){
        address = input
        updateButtonEnable()
    }
    fun setZipCode(input: String){
        zipCode = input
        updateButtonEnable()
    }

    override fun onCleared() {
        // Stops the stored token request so that its callbacks no longer update LiveData after
        // clearing.
        subscription?.unsubscribe()
        super.onCleared()
    }

}
