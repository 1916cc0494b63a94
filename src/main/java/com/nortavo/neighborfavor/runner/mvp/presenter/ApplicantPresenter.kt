/*
 * Drives a DynamicSyncView for the applicant screen. It syncs user flags and then re-checks
 * authentication, loads the onboarding portal URL, and logs out. Flag and URL requests run on the
 * IO scheduler, and every result is delivered on the main thread. All subscriptions go into one
 * CompositeSubscription. setView must be called first for results to reach the view. detachView
 * drops the view and cancels pending work.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter

import app.idcapture.DynamicSyncView
import com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.account.AuthenticationChecker
import com.nortavo.neighborfavor.runner.mvp.model.account.AuthenticationResult
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.OnboardingPortal
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.utils.LogHelper
import rx.CompletableSubscriber
import rx.SingleSubscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import user.UserFlags

class ApplicantPresenter(
    private val accountManager: AccountManager,
    private val dynamicSyncCoordinator: DynamicSyncCoordinator,
    private val logoutInteractor: LogoutInteractor
) {
    /**
     * Nullable so that callbacks arriving after detachView are ignored through safe calls.
     */
    private var view: DynamicSyncView? = null
    private val compositeSubscription: CompositeSubscription = CompositeSubscription()

    fun setView(view: DynamicSyncView) {
        this.view = view
    }

    fun syncUserFlags() {
        // Does nothing when no user is signed in.
        accountManager.currentUser?.let {
            compositeSubscription.add(dynamicSyncCoordinator.loadUserFlags(it)
                .toSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<UserFlags>() {
                    override fun onSuccess(userFlags: UserFlags) {
                        // The loaded flags are not used directly; success only triggers a re-check
                        // of the current user.
                        validateAuthentication()
                    }

                    override fun onError(throwable: Throwable) {
                        LogHelper.logThrowable(TAG, throwable)
                    }
                }))
        }
    }

    private fun validateAuthentication() {
        accountManager.currentUser?.let {
            // The error view is shown only when the checker returns VALID; any other result leaves
            // the view unchanged.
            if (AuthenticationResult.VALID == AuthenticationChecker.resolve(it)) {
                view?.showError()
            }
        } ?: run {
            // Reached if the user is gone by the time the flag result arrives; the case is logged
            // with a wrapped cause rather than thrown.
            LogHelper.logThrowable(TAG, ApplicationPresenterException("ApplicantPresenter onUserFlagsSuccess", Throwable("Runner NPE")))
        }
    }

    fun loadProfileUrl() {
        // Unlike syncUserFlags, this throws NullPointerException immediately when there is no
        // current user.
        compositeSubscription.add(dynamicSyncCoordinator.fetchOnboardingUrl(accountManager.currentUser!!.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleSubscriber<OnboardingPortal>() {
                override fun onSuccess(urlResponse: OnboardingPortal) {
                    view?.showResult(urlResponse)
                }

                override fun onError(throwable: Throwable) {
                    LogHelper.logThrowable(TAG, throwable)
                    // Progress is hidden here only on failure.
                    view?.hideProgress()
                }
            }))
    }


    fun logout() {
        // Only the result is moved to the main thread. The subscription is registered in
        // onSubscribe so that detachView can cancel an in-flight logout.
        logoutInteractor.logout().observeOn(AndroidSchedulers.mainThread()).subscribe(object : CompletableSubscriber {
            override fun onSubscribe(d: Subscription) {
                compositeSubscription.add(d)
            }

            override fun onCompleted() {
                view?.showProgress()
            }

            override fun onError(cause: Throwable) {
                LogHelper.logThrowable(TAG, ApplicationPresenterException("Failed to logout", cause))
            }
        })
    }

    fun detachView() {
        view = null
        // Unlike unsubscribe, clear leaves the composite usable, so calls made after a later
        // setView can still register their subscriptions.
        compositeSubscription.clear()
    }

    companion object {
        const val TAG = "ApplicantPresenter"
    }

    /**
     * Wraps a cause with a context message so it can be logged.
     */
    class ApplicationPresenterException(message: String, cause: Throwable) : RuntimeException(message, cause)
}
