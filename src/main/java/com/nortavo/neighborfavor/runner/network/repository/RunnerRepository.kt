/*
 * Caches a runner's contact options in a BehaviorSubject and reports their loading as LoadState
 * streams; it also updates a runner's phone number on the server and then in the locally stored
 * user. contactOptionsState answers at once from the cache when it holds a real response;
 * otherwise it starts a retrying fetch that fills the cache. A shared empty placeholder marks
 * "nothing usable cached". Both resetContactOptions and a failed fetch write it, so the next
 * contactOptionsState access fetches again.
 */
package com.nortavo.neighborfavor.runner.network.repository

import rx.subjects.ReplaySubject
import timber.log.Timber
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.utils.commons.rx.HttpRetryWithDelay
import rx.Observable
import rx.SingleSubscriber
import rx.schedulers.Schedulers

class RunnerRepository(

    private val runnerService: RunnerService,
    private val userManager: UserManager2,
) {

    private val contactOptionsSubject: BehaviorSubject<ContactOptionsResponse> = BehaviorSubject.create()
    val contactOptions: Observable<ContactOptionsResponse> get() = contactOptionsSubject

    fun resetContactOptions() {
        contactOptionsSubject.onNext(DUMMY_RESPONSE)
    }

    val contactOptionsState: Observable<LoadState<ContactOptionsResponse>>
        get() {
            val contactOptionsResponse = contactOptionsSubject.getValue()
            // The check compares by identity, so only the placeholder instance forces a fetch; a
            // real response with an empty list still counts as cached.
            if (contactOptionsResponse != null && contactOptionsResponse !== DUMMY_RESPONSE) return Observable.just(
                LoadState.SuccessState(contactOptionsResponse)
            )

            // A ReplaySubject lets a subscriber that arrives after the fetch has finished still
            // receive Loading and then the final state. The request starts when the property is
            // read, not on subscription, and each uncached read starts its own request.
            val dataResponseSubject = ReplaySubject.create<LoadState<ContactOptionsResponse>>()
            dataResponseSubject.onNext(LoadState.LoadingState)
            // retryFunction is an HttpRetryWithDelay built with status codes 500 and 503, count 3
            // and delay 1. toSingle turns the stream into one result or one error.
            runnerService.fetchContactOptions()
                .retryWhen(retryFunction).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
                .subscribe(object : SingleSubscriber<ContactOptionsResponse>() {
                    override fun onSuccess(response: ContactOptionsResponse) {
                        // The cache is written before Success is emitted, so code reacting to
                        // Success that reads contactOptionsState again gets the cached value
                        // without a new request.
                        contactOptionsSubject.onNext(response)
                        dataResponseSubject.onNext(LoadState.SuccessState(response))
                        dataResponseSubject.onCompleted()
                    }

                    override fun onError(error: Throwable) {
                        // contactOptions subscribers get the empty placeholder on failure, and the
                        // next contactOptionsState access fetches again.
                        contactOptionsSubject.onNext(DUMMY_RESPONSE)
                        dataResponseSubject.onNext(LoadState.ErrorState(error))
                        dataResponseSubject.onCompleted()
                    }
                })
            return dataResponseSubject
        }

    private fun updateRunner2(runnerId: String, phoneNumber: String) {
        Timber.d("RunRepository updateRunner()")

        val userToSave = userManager.readUser(runnerId)
            .apply { phone = phoneNumber }

        userManager.storeUser2(userToSave)
    }

    /**
     * The local user is updated only after the server call returns without throwing. Any Throwable
     * from either step is returned as Result.failure instead of being thrown.
     */
    suspend fun updateRunnerPhoneNumber(runnerId: String, phoneNumber: String): Result<Unit> {
        return try {
            runnerService.updateRunnerPhone(runnerId, phoneNumber)
            updateRunner2(runnerId, phoneNumber)
            Result.success(Unit)
        } catch (error: Throwable) {
            Result.failure(error)
        }
    }

    companion object {
        private const val RETRY_COUNT = 3
        private const val RETRY_DELAY = 1
        const val TAG: String = "RunnerRepository"
        private val STATUS_CODES = arrayOf(500, 503)
        /**
         * One retry policy instance is shared by every RunnerRepository.
         */
        private val retryFunction =
            HttpRetryWithDelay(STATUS_CODES, RETRY_COUNT, RETRY_DELAY)

        // Placeholder emitted when no contact options are cached or loading them failed
        private val DUMMY_RESPONSE =
            ContactOptionsResponse(emptyList())
    }
}
