/*
 * Drives a favor-cancellation screen: it loads the details of a chosen cancel reason and submits
 * the cancellation, and publishes each request's progress as a LoadState in LiveData that the
 * screen observes. favorId must be assigned before either request is made, because both read it. A
 * successful cancel first waits for the favor list to be fetched again and only then reports
 * success, so observers see the refreshed favors. Both Rx chains do their work on the IO scheduler
 * and deliver results on the main thread.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitCompletion
import com.nortavo.neighborfavor.runner.extensions.setError
import com.nortavo.neighborfavor.runner.extensions.setLoading
import com.nortavo.neighborfavor.runner.extensions.setSuccess
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CancelFavorRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation.CancelReasonDetails
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.flow.CoroutineLauncher
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CancelViewModel(
  private val cancelRepository: CancelRepository,
  private val favorRepository: FavorRepository
) : ViewModel() {

  /**
   * Moves to Loading and then to Success or Error on each fetchCancelReasonDetails call.
   */
  val cancelReasonDetailsResponse = MutableLiveData<LoadState<CancelReasonDetails>>()
  /**
   * Stays Loading after the cancel call succeeds, until the favor refresh in updateFavors has
   * completed.
   */
  val cancelFavorResponse = MutableLiveData<LoadState<Favor>>()

  /**
   * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException, as
   * both requests and the error log would do.
   */
  lateinit var favorId: String
  lateinit var cancelReasonId: String

  fun cancelFavor(cancelFavorRequest: CancelFavorRequest) {
    cancelFavorResponse.setLoading()
    cancelRepository.cancelFavor(favorId, cancelFavorRequest)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        ::updateFavors,
        ::onCancelFavorError
      )
  }

  /**
   * Example: [SMS, CHAT, CALL] becomes [CHAT, CALL], while [SMS, CALL] and an empty list are
   * returned unchanged.
   */
  fun filterContactOptions(contactOptions: List<ContactOption>): List<ContactOption> {
    // When both SMS and chat are offered, SMS is dropped
    return when {
      contactOptions.any { it.contactType == ContactOption.Type.SMS } &&
        contactOptions.any { it.contactType == ContactOption.Type.CHAT } -> contactOptions.filter { it.contactType != ContactOption.Type.SMS }
      else -> contactOptions
    }
  }

  private fun onCancelFavorError(e: Throwable) {
    LogHelper.logThrowable("Error cancelling favor: $favorId", e)
    cancelFavorResponse.setError(e)
  }

  /**
   * Runs on the main thread from the Rx success callback, and hands off to a coroutine in
   * viewModelScope so it can suspend while the favors are fetched again.
   */
  private fun updateFavors(favor: Favor) {
    CoroutineLauncher.launch(viewModelScope) {
      // Suspends until the refetch completes, so success is reported only after the favor list is
      // current.
      favorRepository.fetchFavors().toObservable().awaitCompletion()
      cancelFavorResponse.setSuccess(favor)
    }
  }

  /**
   * The parameter, not the cancelReasonId property, is sent to the repository.
   */
  fun fetchCancelReasonDetails(cancelReasonId: String) {
    cancelReasonDetailsResponse.setLoading()
    cancelRepository.fetchCancelReasonDetails(favorId, cancelReasonId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : SingleSubscriber<CancelReasonDetails>() {
        override fun onSuccess(cancelReasonDetails: CancelReasonDetails) {
          cancelReasonDetailsResponse.setSuccess(cancelReasonDetails)
        }

        override fun onError(error: Throwable) {
          LogHelper.logThrowable("Error fetching cancel reason details", error)
          cancelReasonDetailsResponse.setError(error)
        }
      })
  }
}
