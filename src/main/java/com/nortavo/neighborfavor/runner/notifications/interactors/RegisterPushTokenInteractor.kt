/*
 * Fetches the device's FCM token and registers it with Braze and the sync backend, and forwards
 * chat token registration requests to the login repository. fetchPushToken wraps the Firebase
 * token task in an RxJava Single via fetchFcmToken, then stores the token in Braze and calls
 * syncCoordinator.registerDevice. A successful fetch also asks PushTokenRegistrar to register a
 * chat token for the current user. This instance is the registrar's listener from construction, so
 * its onRegistrationRequest and onError receive the registrar's callbacks; backend and registrar
 * errors are only logged.
 */
package com.nortavo.neighborfavor.runner.notifications.interactors

import android.content.Context
import apiresult.ApiResult
import app.chat2.PushTokenRegistrar
import app.chat2.TokenRegistrationListener
import com.braze.Braze
import com.brivodor.delivery.shared.chat.ApplicationType
import com.brivodor.delivery.shared.chat.network.TokenRegistrationRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.flow.CoroutineLauncher
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import app.sync.Resource
import app.sync.SyncFacade

class RegisterPushTokenInteractor constructor(
    private val context: Context,
    private val syncCoordinator: SyncFacade,
    private val firebaseMessaging: FirebaseMessaging,
    private val chatTokenManager: PushTokenRegistrar,
    private val accountManager: AccountManager,
    private val loginRepository: LoginRepository,
    private val appScope: DispatcherScope,
) : TokenRegistrationListener {

    init {
        // The listener is set at construction, before any registerToken call, so no registrar
        // callback can arrive without a receiver.
        chatTokenManager.setListener(this)
    }

    private fun fetchFcmToken(interactor: RegisterPushTokenInteractor, singleSubscriber: SingleSubscriber<in String>) {
        // The user id is read when the fetch starts, not when the token arrives. An empty id skips
        // chat token registration but still emits the token.
        val userId = interactor.accountManager.currentUser.id

        interactor.firebaseMessaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The token is emitted to the Single before chat registration is requested;
                // registration runs only on this success path.
                singleSubscriber.onSuccess(task.result)
                if (userId.isNotEmpty()) {
                    interactor.chatTokenManager.registerToken(
                        ApplicationType.RUNNER,
                        userId
                    )
                }
            } else {
                // Cancellation and failure get separate errors. A failed task with a null
                // exception falls back to a generic Throwable, so onError always gets a non-null
                // value.
                if (task.isCanceled) {
                    singleSubscriber.onError(Throwable("FCM Token Task Canceled"))
                } else {
                    val taskEx = task.exception
                    singleSubscriber.onError(
                        taskEx ?: Throwable("FCM Token Task, not successful")
                    )
                }
            }
        }
    }

    override fun onError(msg: String) {
        LogHelper.log(PushTokenRegistrar::class.java.name, msg)
    }

    override fun onRegistrationRequest(
        tokenRegistrationRequest: TokenRegistrationRequest,
        userId: String
    ) {
        registerIacToken(tokenRegistrationRequest)
    }

    /**
     * The coroutine runs on appScope and nothing waits for it: success and ApiResultError are both
     * only logged, and fetchPushToken's result does not depend on this call.
     */
    private fun registerIacToken(tokenRegistrationRequest: TokenRegistrationRequest) {
        with(CoroutineLauncher) {
            appScope.launch {
                when (val result =
                    loginRepository.registerPushTokenForIAC(tokenRegistrationRequest)) {
                    is ApiResult.ApiResultSuccess -> {
                        LogHelper.logMessage("Chat token successfully sent to BE")
                    }
                    is ApiResult.ApiResultError -> {
                        LogHelper.logThrowable(
                            PushTokenRegistrar::class.java.simpleName,
                            Throwable(result.error)
                        )
                    }
                }
            }
        }
    }

    fun fetchPushToken(): Single<Resource<Void>> {
        // Nothing runs until subscription. Each subscription starts a new token fetch, and with it
        // a new chat registration request.
        return Single.create { singleSubscriber: SingleSubscriber<in String> ->
            this.fetchFcmToken(this, singleSubscriber)
        }
            .flatMap { token: String ->
                Braze.getInstance(context).registeredPushToken = token
                // Runs only after a token is emitted; a fetch error skips both the Braze update
                // and device registration and reaches the subscriber directly.
                syncCoordinator.registerDevice(token).toSingle()
            }
            .subscribeOn(Schedulers.io())
    }
}
