/*
 * Holds two values as LiveData for the checkout screens: the contact options for the favor-details
 * context and the runner's clocked-in state. Both come from Rx streams that are subscribed once in
 * init, observed on the main thread and written into the LiveData. The two subscriptions are
 * collected together and dropped in onCleared. A failed contact-options stream is logged and
 * turned into an empty list, while errors on the clocked-in stream are ignored.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.extensions.findContactOptionContext
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

@HiltViewModel
class CheckoutFlowViewModel @Inject constructor(
    runSessionUpdatesInteractor: ClockedInObserver,
    runnerRepository: RunnerRepository
) : ViewModel() {

    private val subscriptions: CompositeSubscription

    private var contactOptionsLiveData: MutableLiveData<List<ContactOption?>?>

    private val shiftUpdateLiveData: MutableLiveData<Boolean?>

    val contactOptions: LiveData<List<ContactOption?>?>
        get() = contactOptionsLiveData

    /**
     * Reads the latest published options synchronously; null until the first emission or error
     * arrives.
     */
    val currentContactOptions: List<ContactOption?>?
        get() = contactOptionsLiveData.getValue()

    val shiftUpdates: LiveData<Boolean?>
        get() = shiftUpdateLiveData

    init {
        subscriptions = CompositeSubscription()
        contactOptionsLiveData = MutableLiveData()
        shiftUpdateLiveData = MutableLiveData()
        // Picks the favor-details contact options, falling back to an empty list
        val contactOptionsMapper: (ContactOptionsResponse?) -> List<ContactOption> = { contactOptionsResponse ->
            contactOptionsResponse?.contactOptionContexts
                ?.findContactOptionContext(ContactOptionContext.Context.FAVOR_DETAILS)
                ?.contactOptions
                ?: emptyList()
        }
        subscriptions.add(
            runnerRepository.contactOptions
                .map(contactOptionsMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<List<ContactOption>>() {
                    public override fun onCompleted() {
                    }

                    public override fun onError(e: Throwable) {
                        LogHelper.logThrowable(TAG, e)
                        // Publishing an empty list means observers still receive a value after a
                        // failure.
                        contactOptionsLiveData.value = emptyList<ContactOption>()
                    }

                    public override fun onNext(contactOptions: List<ContactOption>) {
                        contactOptionsLiveData.value = contactOptions
                    }
                })
        )
        subscriptions.add(
            runSessionUpdatesInteractor.observeClockedIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Boolean>() {
                    public override fun onCompleted() {
                    }

                    public override fun onError(e: Throwable?) {
                    }

                    public override fun onNext(isClockedIn: Boolean) {
                        shiftUpdateLiveData.setValue(isClockedIn)
                    }
                })
        )
    }

    override fun onCleared() {
        // Unsubscribing stops both streams from writing to the LiveData once the ViewModel is
        // gone.
        subscriptions.unsubscribe()
    }

    companion object {
        private const val TAG = "CheckoutFlowViewModel"
    }
}
