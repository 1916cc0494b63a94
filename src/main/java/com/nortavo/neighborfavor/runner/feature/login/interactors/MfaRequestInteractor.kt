/*
 * Checks an email and requests an MFA code for it through the login repository, returning the
 * repository's response unchanged.
 */
package com.nortavo.neighborfavor.runner.feature.login.interactors

import android.util.Patterns
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.network.gsonModel.response.MfaCodeResponse
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository

class MfaRequestInteractor(
    private val loginRepository: LoginRepository
) {
    private fun isValidEmail(email: String) = email.takeIf(String::isNotEmpty)?.let { Patterns.EMAIL_ADDRESS.matcher(it).matches() } == true

    suspend fun requestMfaCode(email: String): MfaCodeResponse {
        // Uses the same check as LoginInteractor: empty or non-matching input throws UiException
        // with the email form error strings before any network call.
        if (!isValidEmail(email)) {
            throw UiException(
                titleResId = R.string.fragment_login_bad_form_dialog_email,
                messageResId = R.string.fragment_login_bad_form_dialog_message
            )
        }

        val response = loginRepository.requestMfaCode(email)

        return response
    }
}
