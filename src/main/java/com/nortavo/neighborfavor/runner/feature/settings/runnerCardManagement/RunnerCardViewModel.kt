/*
 * Loads the current runner's card once, when the view model is created, and exposes the progress
 * as LiveData that starts in the loading state. The repository fetch runs on IO and is observed on
 * the main thread. Its response goes through the mapper and ends either as success, holding the
 * card or null, or as an error. The subscription is kept in a composite that is released when the
 * view model is cleared.
 */
package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement

import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.gsonModel.response.RunnerCard
import com.nortavo.neighborfavor.runner.network.gsonModel.response.RunnerCardResponse
import runner.mappers.RunnerCardMapper
import rx.SingleSubscriber

class RunnerCardViewModel(
    repository: RunnerCardRepository,
    accountManager: AccountManager,
    private val runnerCardMapper: RunnerCardMapper,
) : ViewModel() {

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    private val _runnerCardLiveData = MutableLiveData<LoadState<RunnerCard?>>(
        LoadState.LoadingState
    )
    val runnerCardLiveData = _runnerCardLiveData

    init {
        subscriptions.add(
            repository.fetchRunnerCardDetails(runnerId = accountManager.getCurrentUser().id).observeOn(
                AndroidSchedulers.mainThread()
            ).map {
                // The mapper yields a Result; a failure is rethrown and reaches onError
                runnerCardMapper.map(it!!).getOrThrow()
            }.toSingle()
                .subscribe(
                    object : SingleSubscriber<RunnerCardResponse>() {
                        override fun onSuccess(response: RunnerCardResponse) {
                            response.card?.let {
                                _runnerCardLiveData.value = LoadState.SuccessState(it)
                            } ?: run {
                                _runnerCardLiveData.value = LoadState.SuccessState(null)
                            }

                        }

                        override fun onError(error: Throwable) {
                            // A failed fetch, a null response hitting the non-null assertion, and
                            // a failed mapper Result all end up here.
                            _runnerCardLiveData.value = LoadState.ErrorState(error)
                        }
                    })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing keeps a fetch that is still pending from writing to the LiveData after the
        // view model is gone.
        subscriptions.unsubscribe()
    }
}
