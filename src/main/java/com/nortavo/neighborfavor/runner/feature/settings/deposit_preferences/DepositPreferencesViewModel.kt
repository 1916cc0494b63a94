/*
 * Backs the deposit preferences screen by fetching the user's deposit preferences through the
 * interactor and flattening them into one list of rows for display. Each load publishes Loading,
 * then Success or Error, through depositPreferencesLiveData. The last successful response is
 * cached so that later taps on an add row or an account row can look up the warning that applies.
 * That cache is empty until the first load succeeds and is cleared on every refresh. Subscriptions
 * are kept so that refreshPreferences and onCleared can cancel work in flight.
 */
package com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositAccountType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceElement
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferenceType
import com.nortavo.neighborfavor.runner.network.gsonModel.response.depositPreferences.DepositPreferencesListResponse
import com.nortavo.neighborfavor.runner.utils.LogHelper
import rx.SingleSubscriber
import rx.Subscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

/**
 * View Model for the deposit preferences screen.
 * It interacts with the api, performs data conversions, listens to requests for ui data.
 */
internal class DepositPreferencesViewModel(private val interactor: DepositPreferencesInteractor) : ViewModel() {

    companion object {

        private const val TAG = "DepositPreferencesViewModel"

        private fun createInteractorFactory(interactor: DepositPreferencesInteractor) =
            InteractorViewModelFactory(interactor)

        /** Creates the view model instance */
        fun createViewModel(context: Fragment, interactor: DepositPreferencesInteractor): DepositPreferencesViewModel {
            // ViewModelProvider hands back the instance already stored for this fragment if one
            // exists, so the interactor passed here is used only when the first instance is
            // created.
            val factory = createInteractorFactory(interactor)
            val viewModelProvider = ViewModelProvider(context, factory)
            return viewModelProvider[DepositPreferencesViewModel::class.java]
        }

        /** Common factory class for interactor dependent viewmodels */
        class InteractorViewModelFactory(private val interactor: DepositPreferencesInteractor) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Reflection requires the requested class to have a public constructor taking
                // exactly one DepositPreferencesInteractor; otherwise getConstructor throws
                // NoSuchMethodException.
                return modelClass.getConstructor(DepositPreferencesInteractor::class.java)
                    .newInstance(interactor)
            }
        }

    }

    /** Sealed class representing events that could follow the interaction with a single deposit account row */
    sealed class InteractionEvent {

        /** Event that occurs when the interaction is possible and the user may add a new deposit preference */
        data class Add(val depositPreferenceType: DepositPreferenceType) : InteractionEvent()

        /** Event that occurs when the interaction with the deposit preference type is restricted */
        data class Block(val warnings: Warning) : InteractionEvent()

    }

    /**
     * Holds the delete-then-reload chain started by loadDepositPreferences so that
     * cancelSubscriptions can stop it.
     */
    private var deletePayoutAccountSubscription: Subscription? = null
    private var depositPreferenceSubscription: Subscription? = null

    private val _depositPreferencesLiveData = MutableLiveData<LoadState<ArrayList<DepositPreferenceElement>>>()
    val depositPreferencesLiveData: LiveData<LoadState<ArrayList<DepositPreferenceElement>>>
        get() {
            return _depositPreferencesLiveData
        }

    /**
     * Cached copy of the last successful response. It is null before the first success and again
     * during each refresh, and the warning lookups and selectPreference read it.
     */
    private var depositPreferencesListResponse: DepositPreferencesListResponse? = null

    /**
     * Flattens each preference into a group of rows: the preference itself as a header, then its
     * accounts that carry a non-null account, then an add row of the same type. For example, a
     * BANK preference with accounts A and B (B with a null account) followed by an INSTANT_PAY
     * preference with no accounts yields [BANK, A, add bank, INSTANT_PAY, add debit card].
     */
    private fun buildElementList(depositPreferencesListResponse: DepositPreferencesListResponse): ArrayList<DepositPreferenceElement> {
        val resultList = ArrayList<DepositPreferenceElement>()
        depositPreferencesListResponse.depositPreferencesList
            ?.toList()
            ?.forEach {
                // A preference without a type produces no rows at all, because the add row cannot
                // be built without the type.
                val depositPreferenceType = it.depositPreferenceType ?: return@forEach
                resultList.add(it)
                it.accountList?.forEach { depositAccount ->
                    if (depositAccount.account != null) {
                        resultList.add(depositAccount)
                    }
                }
                resultList.add(createPreferenceItem(depositPreferenceType))
            }
        return resultList
    }

    private fun createPreferenceItem(depositPreferenceType: DepositPreferenceType): AddDepositAccount {
        return when (depositPreferenceType) {
            DepositPreferenceType.BANK -> {
                AddDepositAccount(
                    DepositPreferenceType.BANK,
                    R.drawable.ic_deposits_add_instant_pay,
                    R.string.add_bank_account
                )
            }
            DepositPreferenceType.INSTANT_PAY -> {
                AddDepositAccount(
                    DepositPreferenceType.INSTANT_PAY,
                    R.drawable.ic_deposits_add_instant_pay,
                    R.string.add_debit_card_account
                )
            }
        }
    }

    /**
     * Only INSTANT_PAY can be blocked, and only by the bank-account-required warning from the
     * cached response. The result is null while nothing is cached.
     */
    private fun findWarnings(depositPreferenceType: DepositPreferenceType): Warning? {
        return when (depositPreferenceType) {
            DepositPreferenceType.INSTANT_PAY -> depositPreferencesListResponse?.bankAccountRequiredWarning
            DepositPreferenceType.BANK -> null
        }
    }

    /** Cancels the subscriptions in progress */
    private fun cancelSubscriptions() {
        deletePayoutAccountSubscription?.let {
            if (!it.isUnsubscribed) it.unsubscribe()
        }
        depositPreferenceSubscription?.let {
            if (!it.isUnsubscribed) it.unsubscribe()
        }
    }

    /**
     * Deletes a deposit account and then loads the deposit preferences of the user
     * @param payoutAccountId id of the deposit account that is deleted before loading the preferences
     */
    fun loadDepositPreferences(payoutAccountId: String) {
        // Loading is published before the request starts, so the UI shows progress during both the
        // delete and the fetch.
        _depositPreferencesLiveData.value = LoadState.LoadingState
        // The fetch runs only after the delete finishes. A failure in either step skips the rest
        // and arrives in onError as a single ErrorState.
        deletePayoutAccountSubscription = interactor
            .deletePayoutAccount(payoutAccountId)
            .toSingle()
            .flatMap { interactor.getDepositPreferences() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<DepositPreferencesListResponse>() {
                override fun onSuccess(value: DepositPreferencesListResponse) {
                    // The response is cached before rows are published, so a tap handled after the
                    // success state can find its warnings.
                    depositPreferencesListResponse = value
                    val adapterElements = buildElementList(value)
                    _depositPreferencesLiveData.value = LoadState.SuccessState(adapterElements)
                }

                override fun onError(error: Throwable) {
                    _depositPreferencesLiveData.value = LoadState.ErrorState(error)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending requests so their callbacks no longer write to LiveData after the view
        // model is gone.
        cancelSubscriptions()
    }

    /** Event fired with the interaction with the deposit account template */
    private val _depositAccountInteractionLiveData = MutableLiveData<InteractionEvent?>()
    val depositAccountInteractionLiveData: LiveData<InteractionEvent?>
        get() {
            // Each read of this property clears the last event before returning it, so a newly
            // attached observer does not receive an interaction that was already delivered.
            _depositAccountInteractionLiveData.value = null
            return _depositAccountInteractionLiveData
        }

    /** Tries to load the deposit preferences of the user */
    fun refreshPreferences() {
        // Any earlier delete or fetch is cancelled first, so a stale result cannot overwrite the
        // new load.
        cancelSubscriptions()
        _depositPreferencesLiveData.value = LoadState.LoadingState
        // Clearing the cache makes selectPreference ignore taps and the warning lookups return
        // null until the new response arrives.
        depositPreferencesListResponse = null
        depositPreferenceSubscription = interactor
            .getDepositPreferences()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<DepositPreferencesListResponse>() {
                override fun onSuccess(value: DepositPreferencesListResponse) {
                    depositPreferencesListResponse = value
                    val adapterElements = buildElementList(value)
                    _depositPreferencesLiveData.value = LoadState.SuccessState(adapterElements)
                }

                override fun onError(error: Throwable) {
                    // Unlike the delete-and-reload path, a failure here is logged as well as
                    // published.
                    LogHelper.logThrowable(TAG, error)
                    _depositPreferencesLiveData.value = LoadState.ErrorState(error)
                }
            })
    }

    /** Returns the warning associated with the deposit account */
    fun findAccountWarnings(depositAccountType: DepositAccountType): Warning? {
        return when (depositAccountType) {
            DepositAccountType.BANK -> null
            // Only INSTANT_PAY accounts map to a warning, namely the delete-debit-card warning
            // from the cached response. It is null if no response is loaded.
            DepositAccountType.INSTANT_PAY -> depositPreferencesListResponse?.deleteDebitCardWarning
        }
    }

    /** Fired when the user selects a deposit account preference */
    fun onDepositAccountSelected(depositAccount: DepositAccountResponse) {
    }

    /** Fired when the user clicks the "+" button to add a deposit preference */
    fun selectPreference(depositPreferenceType: DepositPreferenceType) {
        // Taps made before a response is cached produce no event, since the warnings cannot be
        // determined yet.
        val depositPreferences = depositPreferencesListResponse ?: return
        val warnings = findWarnings(depositPreferenceType)
        // A warning turns the tap into a Block event carrying that warning; with no warning, the
        // user may proceed with an Add event for the tapped type.
        _depositAccountInteractionLiveData.value = if (warnings != null) {
            InteractionEvent.Block(warnings)
        } else {
            InteractionEvent.Add(depositPreferenceType)
        }
    }

}
