/*
 * Loads a runner's instant-pay details and deposits earnings by bank transfer, publishing each
 * action's progress as a LoadState through its own LiveData. Each action first sets LoadingState,
 * runs the service call on the io scheduler and handles the outcome on the main thread. A success
 * becomes SuccessState. An error becomes VndErrorState when gson can parse a structured error from
 * it, or ErrorState otherwise. Only a successful deposit also asks the review prompter to maybe
 * request a review.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.review.InAppReviewPrompter
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.LoadState.ErrorState
import com.nortavo.neighborfavor.runner.model.LoadState.LoadingState
import com.nortavo.neighborfavor.runner.model.LoadState.SuccessState
import com.nortavo.neighborfavor.runner.model.LoadState.VndErrorState
import com.nortavo.neighborfavor.runner.network.gsonModel.InstantPayBankTransfer
import com.nortavo.neighborfavor.runner.network.gsonModel.InstantPayDTO
import com.nortavo.neighborfavor.runner.network.service.FinancialService
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class EarningsViewModel(
    private val runnerService: RunnerService,
    private val financialService: FinancialService,
    private val inAppReviewUseCase: InAppReviewPrompter,
    private val gson: Gson
) : ViewModel() {
    private val _instantPayLiveData = MutableLiveData<LoadState<InstantPayDTO>>()
    /**
     * For each loadInstantPay call, observers see LoadingState, then one of SuccessState,
     * VndErrorState or ErrorState; overlapping calls write to this same LiveData, so their states
     * interleave.
     */
    fun getInstantPayLiveData(): MutableLiveData<LoadState<InstantPayDTO>> = _instantPayLiveData

    private val _depositLiveData = MutableLiveData<LoadState<Unit>>()
    fun getDepositLiveData(): MutableLiveData<LoadState<Unit>> = _depositLiveData

    fun depositEarnings(instantPayBankTransfer: InstantPayBankTransfer) {
        // LiveData.setValue must run on the main thread, so this must too, and AndroidSchedulers.mainThread() must
        // deliver the callbacks there.
        _depositLiveData.value = LoadingState
        // toSingle turns the service result into a Single, so only one of onSuccess or onError
        // below runs for each deposit request.
        financialService.depositEarnings(instantPayBankTransfer).toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<InstantPayBankTransfer>() {
                override fun onSuccess(result: InstantPayBankTransfer) {
                    _depositLiveData.value = SuccessState(Unit)
                    // The review prompt follows the success state and is never reached on failure.
                    inAppReviewUseCase.maybeRequestReview()
                }

                override fun onError(error: Throwable) {
                    // A null result means no structured error body was parsed, so the plain
                    // ErrorState is set instead.
                    val errorResponse = error.parseErrorResponse(gson)
                    _depositLiveData.value = if (errorResponse != null) {
                        VndErrorState(errorResponse, error)
                    } else {
                        ErrorState(error)
                    }
                }
            })
    }

    fun loadInstantPay(runnerId: String) {
        _instantPayLiveData.value = LoadingState
        // Same request flow as depositEarnings, but the fetched InstantPayDTO is kept as the
        // success payload.
        runnerService.fetchInstantPay(runnerId).toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<InstantPayDTO>() {
                override fun onSuccess(result: InstantPayDTO) {
                    _instantPayLiveData.value = SuccessState(result)
                }

                override fun onError(error: Throwable) {
                    val errorResponse = error.parseErrorResponse(gson)
                    _instantPayLiveData.value = if (errorResponse != null) {
                        VndErrorState(errorResponse, error)
                    } else {
                        ErrorState(error)
                    }
                }
            })
    }
}
