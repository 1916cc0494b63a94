/*
 * Runs the email/password sign-in flow as a suspend call that returns a Result instead of
 * throwing. invoke checks the input and calls the login endpoint. It then, in order, sends device
 * info, registers the push token, runs a full sync, and points Braze and Forter at the new user
 * id. Any throw inside that block becomes a failed Result, which handleLoginResult reports to
 * fraud prevention before the same Result is returned.
 */
package com.nortavo.neighborfavor.runner.feature.login.interactors

import android.util.Patterns
import com.braze.Braze
import com.forter.mobile.fortersdk.models.ForterAccountIDType
import com.forter.mobile.fortersdk.models.NavigationType
import com.forter.mobile.fortersdk.models.TrackType
import com.forter.mobile.fortersdk.ForterSDK
import app.sync.SyncFacade
import app.sync.SyncRunner
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitSingle
import com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase
import com.nortavo.neighborfavor.runner.fraud.trackLogin
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import login.LoginResponse

class LoginInteractor(
    private val context: FavorApp,
    private val loginRepository: LoginRepository,
    private val deviceInfoInteractor: DeviceInfoInteractor,
    private val registerPushTokenInteractor: RegisterPushTokenInteractor,
    private val preferencesManager: PreferenceStore,
    private val accountManager: AccountManager,
    private val syncCoordinator: SyncFacade,
    private val dynamicSyncCoordinator: DynamicSyncCoordinator,
    private val favorRepository: FavorRepository,
    private val fraudPreventionEventUseCase: TrackFraudPreventionEventUseCase,
) {

    /**
     * mfaCode defaults to null and is passed unchanged to the repository.
     */
    suspend operator fun invoke(email: String, password: String, mfaCode: String? = null): Result<LoginResponse> {
        val result = runCatching {
            // A failed check throws IllegalArgumentException, which runCatching turns into a
            // failure before any network call; it is not an HttpException, so no fraud event is
            // sent.
            require(isValidEmail(email) && isValidPassword(password)) {
                "Failed requirement."
            }

            val response = loginRepository.login(email, password, mfaCode)
            val user = response.user
            // These steps run only after login returns. A non-HTTP error from sendDeviceInfo, or
            // any error from the sync or tracking steps, still fails the whole Result even though
            // the server accepted the credentials.
            sendDeviceInfo()
            registerPushToken()

            resetUserState()

            trackUserLogin(user.id)

            response
        }.onFailure { throwable ->
            // cancellation must not be swallowed
            if (throwable is CancellationException) throw throwable
        }

        handleLoginResult(result)
        return result
    }

    /**
     * Register push token (coroutine-friendly best-effort)
     */
    private suspend fun registerPushToken() {
        try {
            // Any Exception is logged and dropped, so a push-token failure does not fail login.
            registerPushTokenInteractor.fetchPushToken().awaitSingle()
        } catch (e: Exception) {
            LogHelper.logException(e, "Failed to Register Device")
        }
    }

    private suspend fun sendDeviceInfo() {
        try {
            // Only HttpException is caught here; other exceptions propagate and fail login.
            deviceInfoInteractor.sendDeviceInfo().awaitSingle()
        } catch (e: HttpException) {
            LogHelper.logException(e, "Device Info Failed to Send.")
        }
    }

    private fun resetUserState() {
        // Called without suspending, after the device and push-token steps and before the user is
        // tracked.
        SyncRunner.syncAll(
            context,
            accountManager,
            syncCoordinator,
            dynamicSyncCoordinator,
            preferencesManager,
            favorRepository,
        )
    }

    private fun trackUserLogin(userId: String) {
        // Identifies the user by server id in Braze and Forter, records an account-login event,
        // and logs an app navigation to the login screen id.
        Braze.getInstance(context).changeUser(userId)
        ForterSDK.getInstance().setAccountId(ForterAccountIDType.MERCHANT_ACCOUNT_ID, accountId = userId)
        ForterSDK.getInstance().track(TrackType.ACCOUNT_LOGIN)
        ForterSDK.getInstance().trackNavigation(NavigationType.APP, screenName = AnalyticsScreenId.LOG_IN.screenId)
    }

    private fun handleLoginResult(result: Result<LoginResponse>) {
        // HTTP 401 or 403 sends trackLogin(false), other failures such as a 500 or a validation
        // error send nothing, and success sends trackLogin(true). The let lambda always yields
        // Unit, so run executes only when there is no exception.
        result.exceptionOrNull()?.let { throwable ->
            if (throwable is retrofit2.HttpException && isAuthError(throwable)) {
                fraudPreventionEventUseCase.trackLogin(success = false)
            }
        } ?: run {
            fraudPreventionEventUseCase.trackLogin(success = true)
        }
    }

    private fun isAuthError(exception: retrofit2.HttpException) = exception.code() == 401 || exception.code() == 403

    /**
     * An empty string becomes null, and null == true is false, so empty input is rejected without
     * running the pattern.
     */
    private fun isValidEmail(email: String) = email.takeIf(String::isNotEmpty)?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } == true

    /**
     * Only length is checked: "a" fails and "ab" passes.
     */
    private fun isValidPassword(password: String) = password.length > 1
}
