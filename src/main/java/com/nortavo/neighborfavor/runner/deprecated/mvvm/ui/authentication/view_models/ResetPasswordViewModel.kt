/*
 * Checks an email locally, then asks LoginRepository for a password reset and wraps the response
 * or failure in a ResetPasswordResult.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository
import java.util.concurrent.CancellationException

class ResetPasswordViewModel(
    private val loginRepository: LoginRepository,
) : ViewModel() {

    /**
     * Empty text fails fast; otherwise the platform email pattern must match the whole string.
     */
    private fun isValidEmail(email: String) =
        !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    suspend fun resetPassword(email: String): ResetPasswordResult {
        if (!isValidEmail(email))
            return ResetPasswordResult.Error(R.string.invalid_email)

        return try {
            val response = loginRepository.resetPassword(email)
            ResetPasswordResult.Success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResetPasswordResult.Error(R.string.invalid_password)
        }
    }
}
