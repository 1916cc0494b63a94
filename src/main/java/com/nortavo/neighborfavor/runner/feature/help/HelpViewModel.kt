/*
 * Exposes the help screen's list of contact options as LiveData, recomputed whenever the fetched
 * options, the current favors or the clocked-in flag change. The init block resets the
 * repository's options and then merges three streams with combineLatest. A lambda turns each
 * combination into one list by choosing the ACTIVE_FAVORS or NO_FAVORS context. A second
 * subscription repeats the reset whenever the app returns to the foreground. Both subscriptions
 * share one CompositeSubscription that onCleared ends.
 */
package com.nortavo.neighborfavor.runner.feature.help

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.base.ActivityWatcher
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel
import com.nortavo.neighborfavor.runner.extensions.findContactOptionContext
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.subscriptions.CompositeSubscription

class HelpViewModel @ViewModelInject constructor(
    favorApp: FavorApp,
    runSessionUpdatesInteractor: ClockedInObserver,
    runnerRepository: RunnerRepository,
    neighborhoodsViewModel: NeighborhoodsViewModel): ViewModel(){
    /**
     * Written only from the main thread (both subscribers observe on mainThread), so setValue is
     * used rather than postValue.
     */
    private val mutableContactOptionsLiveData = MutableLiveData<List<ContactOption>>()
    val contactOptionsLiveData: LiveData<List<ContactOption>>
        get() = mutableContactOptionsLiveData
    /**
     * Snapshot for synchronous callers; it is null until combineLatest has emitted once.
     */
    val contactOptions: List<ContactOption>?
        get() {
            return mutableContactOptionsLiveData.value
        }
    private val subscriptions = CompositeSubscription()

    /**
     * The reset runs before the subscriptions are created, so options left over from an earlier
     * screen are cleared before anything is combined.
     */
    init {
        runnerRepository.resetContactOptions()
        runnerRepository.contactOptionsState

        // Picks the contact options matching whether the runner is clocked in with active favors
        val contactOptionsExtractor: (ContactOptionsResponse?, List<Favor>?, Boolean) -> List<ContactOption> =
            { contactOptionsResponse, favors, clockedIn ->
                val requestContext = if(clockedIn && favors.orEmpty().isNotEmpty())
                    ContactOptionContext.Context.ACTIVE_FAVORS
                else
                    ContactOptionContext.Context.NO_FAVORS
                val contactOptionsContexts = contactOptionsResponse?.contactOptionContexts
                val contextForRequest: ContactOptionContext? = contactOptionsContexts?.let {
                    // Example: clockedIn = true with favors [f1] selects ACTIVE_FAVORS, while
                    // clockedIn = true with favors null or empty selects NO_FAVORS. If the
                    // response is null or no context matches, the list is empty.
                    return@let it.findContactOptionContext(requestContext)
                }
                contextForRequest?.contactOptions ?: listOf()
            }

        // combineLatest emits nothing until each of the three sources has emitted at least once;
        // after that, any single emission re-runs the extractor with the latest values of the
        // other two.
        subscriptions.addAll(
            Observable.combineLatest(
                runnerRepository.contactOptions,
                neighborhoodsViewModel.favorsObservable,
                runSessionUpdatesInteractor.observeClockedIn(),
                contactOptionsExtractor::invoke
            ).observeOn(mainThread())
                .subscribe(object : Subscriber<List<ContactOption>>() {
                    override fun onNext(contactOptions: List<ContactOption>) {
                        mutableContactOptionsLiveData.setValue(contactOptions)
                    }

                    override fun onCompleted() {}
                    // An error from any of the three sources ends this subscription under the Rx
                    // contract. The options are then set to an empty list, which hides the contact
                    // menu item in the fragment.
                    override fun onError(throwable: Throwable) {
                        LogHelper.logThrowable(TAG, throwable)
                        mutableContactOptionsLiveData.setValue(listOf())
                    }
                }),
            favorApp.getAppStateUpdates()
                .observeOn(mainThread())
                .subscribe(object : Subscriber<ActivityWatcher.AppState>() {
                    override fun onNext(appState: ActivityWatcher.AppState?) {
                        // Only FOREGROUND triggers the reset. Other states are ignored.
                        if (appState == ActivityWatcher.AppState.FOREGROUND) {
                            runnerRepository.resetContactOptions()
                            runnerRepository.contactOptionsState
                        }
                    }

                    override fun onCompleted() {}
                    override fun onError(error: Throwable?) {}
                })
        )
    }


    /**
     * Unsubscribing the composite releases both the combined options stream and the app-state
     * stream.
     */
    override fun onCleared() {
        subscriptions.unsubscribe()
    }

    companion object {
        private const val TAG = "HelpViewModel"
    }
}
