/*
 * Runs a manual ID check for a favor. It turns two dates typed by the user into a verification
 * request and sends it to one of two backends, depending on the delivery type. It then re-reads
 * the favor before reporting the outcome through validationLiveData. At start it also fetches
 * contact options and exposes them as read-only LiveData. start must be called first because it
 * fills the lateinit dependencies that the other methods read; stop clears the shared
 * CompositeSubscription, and since clear (unlike unsubscribe) still accepts new subscriptions, the
 * presenter can be started again.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.findContactOptionContext
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.extensions.postError
import com.nortavo.neighborfavor.runner.extensions.postFailure
import com.nortavo.neighborfavor.runner.extensions.postLoading
import com.nortavo.neighborfavor.runner.extensions.postSuccess
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CustomerIdRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.request.VerificationMethod
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import com.nortavo.neighborfavor.runner.network.service.ConsumerService
import com.nortavo.neighborfavor.runner.utils.LogHelper
import rx.SingleSubscriber
import rx.Subscriber
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.text.SimpleDateFormat
import java.util.Locale

class IdVerifyPresenter {

    private lateinit var favorRepository: FavorRepository
    private lateinit var runnerRepository: RunnerRepository
    private lateinit var consumerService: ConsumerService

    private lateinit var dynamicSyncCoordinator: DynamicSyncCoordinator

    /**
     * The input pattern is month-day-year and the output is year-month-day, so "03-15-1990"
     * becomes "1990-03-15".
     */
    private val inputDateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.US)
    private val outputDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    val validationLiveData = MutableLiveData<LoadState<Unit>>()
    private val _contactOptionsLiveData = MutableLiveData<List<ContactOption>>()

    private val subscriptionManager = CompositeSubscription()

    val contactOptionsLiveData: LiveData<List<ContactOption>>
        get() = _contactOptionsLiveData

    val currentContactOptions: List<ContactOption>?
        get() = contactOptionsLiveData.value

    /**
     * Returns null for an empty string or for any parse failure; the failure is logged instead of
     * thrown.
     */
    private fun formatDate(dateString: String): String? {
        return try {
            if (!TextUtils.isEmpty(dateString)) {
                // Slashes are turned into dashes so "03/15/1990" and "03-15-1990" both parse with
                // the one pattern.
                inputDateFormat.parse(dateString.replace(oldValue = "/", newValue = "-"))
                    ?.let { outputDateFormat.format(it).toString() }
            } else {
                null
            }
        } catch (e: Exception) {
            LogHelper.logThrowable("IdVerifyPresenter", e)
            null
        }
    }

    /**
     * Yields a request only when both dates format to non-empty strings; verifyIdentity treats
     * null as malformed input.
     */
    private fun buildCustomerIdRequest(
        dob: String,
        exp: String
    ): CustomerIdRequest? {
        val formattedBirthDateString = formatDate(dateString = dob)
        val formattedExpirationDate = formatDate(dateString = exp)

        return if (!formattedBirthDateString.isNullOrEmpty() &&
            !formattedExpirationDate.isNullOrEmpty()) {
            CustomerIdRequest(
                method = VerificationMethod.MANUAL,
                dateOfBirth = formattedBirthDateString,
                expiration = formattedExpirationDate
            )
        } else {
            null
        }
    }

    /**
     * Each emission from the repository replaces the LiveData value with the options of the
     * FAVOR_DETAILS context, or with an empty list when that context is absent.
     */
    private fun loadContactOptions() {
        val subscription = runnerRepository.contactOptions
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ContactOptionsResponse>() {
                override fun onNext(contactOptionsResponse: ContactOptionsResponse) {
                    val contactOptions = contactOptionsResponse.contactOptionContexts.findContactOptionContext(
                        ContactOptionContext.Context.FAVOR_DETAILS
                    )?.contactOptions ?: emptyList()
                    // setValue is safe here because observeOn delivers onNext on the main thread.
                    _contactOptionsLiveData.value = contactOptions
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    LogHelper.logError(
                        "IdVerifyPresenter",
                        e,
                        "Unable to receive contact option update"
                    )
                    // An empty list is set so observers still receive a value after a failure.
                    _contactOptionsLiveData.value = emptyList()
                }
            })

        subscriptionManager.add(subscription)
    }

    fun start(
        dynamicSyncCoordinator: DynamicSyncCoordinator,
        favorRepository: FavorRepository,
        runnerRepository: RunnerRepository,
        consumerService: ConsumerService
    ) {
        this.dynamicSyncCoordinator = dynamicSyncCoordinator
        this.favorRepository = favorRepository
        this.runnerRepository = runnerRepository
        this.consumerService = consumerService

        // This must follow the assignments above because it reads runnerRepository.
        loadContactOptions()
    }

    fun stop() {
        subscriptionManager.clear()
    }

    fun verifyIdentity(
        favor: Favor,
        dob: String,
        exp: String,
        isContactlessDelivery: Boolean
    ) {
        val customerIdRequest = buildCustomerIdRequest(dob = dob, exp = exp)
        // When either date is empty or can't be parsed, only an error is posted, with no loading
        // state before it.
        if (customerIdRequest == null) {
            validationLiveData.postError(
                IllegalArgumentException("Malformed data string")
            )
            return
        }

        validationLiveData.postLoading()

        // Contactless deliveries go to the consumer service, keyed by customer id and
        // identityVerificationId. That id must be non-null, or the !! throws on the calling thread
        // after loading has already been posted. In-person deliveries use the repository's
        // age-only check.
        val updateSingle = if (isContactlessDelivery) {
            consumerService.acceptCustomerId(
                customerId = favor.customer.id,
                identityVerificationId = favor.identityVerificationId!!,
                contactlessCustomerIdRequest = customerIdRequest
            )
        } else {
            favorRepository.verifyAgeOnly(
                favorId = favor.favorId,
                inPersonCustomerIdRequest = customerIdRequest
            )
        }

        // After the update, wait for the first non-loading favor state before reporting success
        val subscription = updateSingle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // The update's own result is discarded and the favor is fetched again. toSingle
                // fails if the filtered stream completes empty or emits more than one item, and
                // that failure reaches onError below.
                favorRepository.getFavor(favorId = favor.favorId, timeout = -1)
                    .filter { it.filterOutLoading() }
                    .flatMap { it.unwrap() }
                    .toSingle()
            }
            .subscribe(object : SingleSubscriber<Favor>() {
                override fun onSuccess(favor: Favor) {
                    validationLiveData.postSuccess(Unit)
                }

                override fun onError(error: Throwable) {
                    LogHelper.logThrowable(
                        "IdVerifyPresenter",
                        error
                    )

                    // An error whose parsed response has warnings is posted as a failure carrying
                    // that response. Any other error, including one that can't be parsed, is
                    // posted as a plain error.
                    error.parseErrorResponse()
                        ?.takeIf { it.hasWarnings() }
                        ?.let { response ->
                            validationLiveData.postFailure(
                                error = response,
                                throwable = error
                            )
                        } ?: validationLiveData.postError(error = error)
                }
            })

        // Holding the subscription in the shared composite lets stop cancel a verification still
        // in flight.
        subscriptionManager.add(subscription)
    }
}
