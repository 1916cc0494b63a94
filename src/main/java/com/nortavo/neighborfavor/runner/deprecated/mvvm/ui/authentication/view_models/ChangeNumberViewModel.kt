/*
 * Checks a runner's new phone number and strips it to digits, then sends it to the repository and
 * turns the Result into a ChangeNumberResult the caller can render.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models

import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.extensions.matchesPattern
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode

class ChangeNumberViewModel(
    private val runnerRepository: RunnerRepository
) : ViewModel() {

    // Matches every character that is not a digit
    private val phoneNumberRegex by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first use without locking, so the pattern is compiled once per view model.
        Regex("[^0-9]")
    }

    /**
     * For example "(555) 123-4567" becomes "5551234567".
     */
    private fun stripNonDigits(input: String) = input.replace(phoneNumberRegex, "")

    suspend fun changePhoneNumber(runnerId: String, phoneNumber: String?): ChangeNumberResult {
        // A null number, or one rejected by matchesPattern(), returns the invalid-number error
        // before any network call.
        val changeNumber = phoneNumber
            ?.takeIf { it.matchesPattern() }
            ?.let { stripNonDigits(it) }
            ?: return ChangeNumberResult.Error(UiException(messageResId = R.string.invalid_phone_number))

        // Success carries the stripped number. Failures are logged and mapped to the same
        // invalid-number message, except cancellation, which is rethrown so the coroutine stops.
        return runnerRepository.updateRunnerPhoneNumber(runnerId, changeNumber).fold(
            onSuccess = { ChangeNumberResult.Success(changeNumber) },
            onFailure = {
                if (it is CancellationException) throw it
                LogHelper.logException(it, "Error getting change number event")
                ChangeNumberResult.Error(UiException(messageResId = R.string.invalid_phone_number))
            }
        )
    }
}
