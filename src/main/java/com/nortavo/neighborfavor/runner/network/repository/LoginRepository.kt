package com.nortavo.neighborfavor.runner.network.repository

import android.content.Context
import login.LoginResponse
import apiresult.ApiResult
import apiresult.TokenRegistrationResponse
import com.brivodor.delivery.shared.chat.network.TokenRegistrationRequest
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.gsonModel.response.MfaCodeResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ResetPasswordResponse
import com.nortavo.neighborfavor.runner.network.service.AuthService
import com.nortavo.neighborfavor.runner.network.service.CustomerService
import device.FallbackIdProvider
import java.io.IOException
import logging.Logger
import retrofit2.HttpException

/**
 * Repository for tasks related to login
 */
class LoginRepository(
    context: Context,
    private val authService: AuthService,
    private val userManager: UserManager2,
    private val preferencesManager: PreferenceStore,
    private val encryptedPreferencesManager: EncryptedPreferencesManager,
    private val customerService: CustomerService
) {

    /**
     * Read once at construction; both login calls assert it with !!, so a null here makes every
     * login throw NullPointerException.
     */
    private val forterMobileUid = FallbackIdProvider.getForterMobileUid(context)

    companion object {
        private const val DEVICE_PLATFORM = "android"
        private const val PRODUCT = "runner"
        private const val VERSION = "7.1.0-259c7cd1c.150"
    }

    /**
     * Logs in and stores the returned user and API token
     */
    suspend fun login(email: String, password: String, mfaCode: String?): LoginResponse {
        Logger.log("LoginRepository login()")
        // A null or empty code uses the call without verification_code.
        val loginResponse = if (mfaCode != null && mfaCode.isNotEmpty()) {
            authService.login(
                email = email,
                password = password,
                verification_code = mfaCode,
                version = VERSION,
                devicePlatform = DEVICE_PLATFORM,
                product = PRODUCT,
                forterMobileUid = forterMobileUid!!,
            )
        } else {
            authService.login(
                email = email,
                password = password,
                version = VERSION,
                devicePlatform = DEVICE_PLATFORM,
                product = PRODUCT,
                forterMobileUid = forterMobileUid!!,
            )
        }

        // Written only after authService.login returns; if it throws, the stored user id, token
        // and user stay unchanged.
        preferencesManager.getAccountUserIdPreference().set(loginResponse.user.id)
        encryptedPreferencesManager.setApiToken(loginResponse.apiToken)
        userManager.storeUser2(loginResponse.user)

        return loginResponse
    }

    /**
     * Only IOException and HttpException become ApiResultError; any other exception, including
     * coroutine cancellation, reaches the caller.
     */
    suspend fun registerPushTokenForIAC(request: TokenRegistrationRequest): ApiResult<TokenRegistrationResponse> =
        try {
            ApiResult.ApiResultSuccess(customerService.registerPushTokenForIAC(request))
        } catch (ioException: IOException) {
            ApiResult.ApiResultError(ioException)
        } catch (httpException: HttpException) {
            ApiResult.ApiResultError(httpException)
        }

    /**
     * Requests that an MFA code be sent for the given email
     */
    suspend fun requestMfaCode(email: String): MfaCodeResponse = authService.requestMfaCode(email)

    /**
     * Request a password reset email
     */
    suspend fun resetPassword(email: String): ResetPasswordResponse = authService.resetPassword(email)
}
