/*
 * A view model for a receipt first-time-use screen that serves FTUE content from the checkout FTUE
 * repository's cache when present, and otherwise fetches it with Rx on an IO thread and publishes
 * it through LiveData. It can also report an FTUE as seen. From construction it also collects the
 * runner repository's contact options, keeps the active-favor ones in a StateFlow, and derives
 * from them whether the support button shows. All Rx work shares one CompositeSubscription, which
 * is unsubscribed when the view model is cleared.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.findContactOptionContext
import com.nortavo.neighborfavor.runner.model.FtueResponse
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository
import com.nortavo.neighborfavor.runner.network.repository.FTUEType
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.flow.CoroutineLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class ReceiptFTUEViewModel(
    private val accountManager: AccountManager,
    private val checkoutFtueRepository: CheckoutFtueRepository,
    runnerRepository: RunnerRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val compositeSubscription = CompositeSubscription()
    private val _ftueLiveData = MutableLiveData<FtueResponse>()
    val ftueLiveData: LiveData<FtueResponse> = _ftueLiveData
    private val _contactOptions = MutableStateFlow<List<ContactOption>>(emptyList())
    val contactOptions: StateFlow<List<ContactOption>> = _contactOptions.asStateFlow()
    /**
     * Read once from the saved-state arguments; a missing key counts as false, so the button can
     * never show.
     */
    private val showContactSupportButtonArgument = savedStateHandle.get<Boolean>("show_contact_support_cta") ?: false
    private val _showContactSupportButton = MutableStateFlow(false)
    val showContactSupportButton: StateFlow<Boolean> = _showContactSupportButton.asStateFlow()

    init {
        // The support button is only shown when requested and active-favor contact options exist.
        CoroutineLauncher.launch(viewModelScope) {
            runnerRepository.contactOptions
                .asFlow()
                .map { response ->
                    response.contactOptionContexts
                        ?.findContactOptionContext(ContactOptionContext.Context.ACTIVE_FAVORS)
                        ?.contactOptions
                        ?: emptyList()
                }
                .catch { error ->
                    LogHelper.logThrowable(TAG, error)
                    // The catch operator only handles upstream failures, and collection then ends,
                    // so the options stay empty and the button stays hidden for the rest of this
                    // view model's life.
                    _contactOptions.value = emptyList()
                    _showContactSupportButton.value = false
                }
                .collectLatest { contactOptions ->
                    _contactOptions.value = contactOptions
                    // For example, an argument of true with two options gives true, while true
                    // with no options, or false with any options, gives false.
                    _showContactSupportButton.value = showContactSupportButtonArgument && contactOptions.isNotEmpty()
                }
        }
    }

    fun fetchFtue(ftueType: FTUEType) {
        // A non-null cached value skips the network request entirely.
        val cachedFtue = checkoutFtueRepository.getCheckoutFtue(ftueType)
        if (cachedFtue != null) {
            // postValue hands the value to the main thread asynchronously, so observers see it
            // only after this call returns.
            _ftueLiveData.postValue(cachedFtue)
        } else {
            val disposable = checkoutFtueRepository.fetchFtueList(accountManager.currentUser.id, ftueType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<FtueResponse>() {
                    override fun onNext(ftueResponse: FtueResponse) {
                        LogHelper.log(TAG, "FTUE fetched from server")
                        _ftueLiveData.postValue(ftueResponse)
                    }

                    override fun onCompleted() {}
                    // Failures are only logged, and ftueLiveData keeps whatever value it had
                    // before, or none.
                    override fun onError(error: Throwable) {
                        LogHelper.logError(TAG, error, "Error fetching FTUE")
                    }
                })
            // Tracked so that onCleared cancels a fetch still in flight; each uncached call adds
            // another subscription.
            compositeSubscription.add(disposable)
        }
    }

    override fun onCleared() {
        // After this, the RxJava CompositeSubscription unsubscribes anything added to it straight
        // away, so later calls start no lasting work.
        compositeSubscription.unsubscribe()
    }

    fun markFtueAsSeen(data: FtueResponse) {
        // Only the first entry of data.ftue is sent, so data.ftue must be non-empty or indexing
        // throws before any request is made.
        compositeSubscription.add(checkoutFtueRepository.markFtueAsSeen(accountManager.currentUser.id, data.ftue[0].id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<FtueResponse>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    LogHelper.logException(e, "Error setting FTUE as seen")
                }

                override fun onNext(ftueResponse: FtueResponse) {
                    // The response body is ignored, and success is only logged.
                    LogHelper.logMessage("FTUE marked as shown")
                }
            }))
    }

    companion object {
        private const val TAG = "ReceiptFTUEViewModel"
    }
}
