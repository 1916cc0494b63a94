/*
 * Builds the sign-out sequence as an RxJava Completable. logout chains three steps with andThen:
 * wiping local user state, calling the server logout with the stored push token, and deleting the
 * Firebase messaging token. An error in any step stops the steps after it.
 */
package com.nortavo.neighborfavor.runner.feature.login.interactors

import app.chat2.PushTokenRegistrar
import com.forter.mobile.fortersdk.ForterSDK
import logging.Logger
import com.forter.mobile.fortersdk.models.ForterAccountIDType
import com.forter.mobile.fortersdk.models.TrackType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.interactor.FtueInteractor
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.service.AuthService
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.io.IOException
import rx.Completable
import rx.schedulers.Schedulers

class LogoutInteractor(
    private val preferencesManager: PreferenceStore,
    private val userManager: UserManager2,
    private val bootStrapManager: BootstrapManager,
    private val favorRepository: FavorRepository,
    private val authService: AuthService,
    private val sessionStatusInteractors: SessionStatusInteractors,
    private val ftueInteractor: FtueInteractor,
    private val chatTokenManager: PushTokenRegistrar,
    private val encryptedPreferencesManager: EncryptedPreferencesManager,
) {

    private fun deleteFirebaseTokenCompletable(): Completable {
        // subscribeOn moves the blocking token deletion onto the io scheduler; the earlier steps
        // set no scheduler of their own.
        return Completable.fromAction { deleteFirebaseRegistration() }
            .subscribeOn(Schedulers.io())
    }

    private fun deleteFirebaseRegistration() {
        // Only IOException is caught, so that failure is logged and this step still completes.
        try {
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: IOException) {
            LogHelper.logException(e, "Tried and failed to delete firebase registration")
        }
    }

    private fun clearUserInfoCompletable(): Completable {
        return Completable.fromAction { clearUserInfo2() }
    }

    /**
     * Runs on whichever thread subscribes to the chain. It removes the API token that
     * SessionStateInteractor.isLoggedIn requires.
     */
    private fun clearUserInfo2() {
        Logger.log("clearUserInfo()")

        bootStrapManager.clearBootstrap()

        // Skipped when there is no current user or the user has no id.
        userManager.currentUser?.id?.let {
            userManager.deleteUser2(it)
        }

        preferencesManager.accountUserIdPreference.delete()
        preferencesManager.bankAccountSetupPreference.delete()
        preferencesManager.showOnboardingPreference.delete()
        preferencesManager.userProfileUpdatedOnPreference.delete()

        encryptedPreferencesManager.clearApiToken()

        favorRepository.clearAll()

        // reset the session satisfaction
        sessionStatusInteractors.reset()
        ftueInteractor.clearFtues()

        // Empty the user id for the crash reporting service
        FirebaseCrashlytics.getInstance().setUserId("")

        // The logout event is tracked before the Forter account id is blanked.
        ForterSDK.getInstance().track(TrackType.ACCOUNT_LOGOUT)
        ForterSDK.getInstance().setAccountId(
            accountIDType = ForterAccountIDType.MERCHANT_ACCOUNT_ID,
            accountId = ""
        )
    }

    fun logout(): Completable {
        // getStoredPushToken() and authService.logout(...) are called while logout() assembles the
        // chain, so the token is read before clearUserInfo2 runs. The "gcm" literal is sent as-is.
        return clearUserInfoCompletable()
            .andThen(authService.logout(chatTokenManager.getStoredPushToken(), "gcm").toCompletable())
            .andThen(deleteFirebaseTokenCompletable())
    }
}
