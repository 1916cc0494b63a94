/*
 * Drives a phone verification screen: a state flow holds the sub-header text and which controls
 * are enabled, while a shared flow carries one-off results such as a code sent, a code confirmed
 * or an error. A known phone number requests a code and enables the PIN controls. An absent number
 * keeps them off and asks the screen to change the number. The PIN is stored by setPin and read
 * only when onSubmitCode runs, so setPin must come before a submit.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.network.repository.PhoneNumberRepository
import app.flow.CoroutineLauncher
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.text.resource

class VerifyNumberViewModel(private val phoneNumberRepository: PhoneNumberRepository) : ViewModel() {

    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped rather than kept
     * for a later collector.
     */
    private val mutableVerifyNumberEventSharedFlow = MutableSharedFlow<ConfirmCodeResult>()
    val verifyNumberEventSharedFlow: SharedFlow<ConfirmCodeResult> =
        mutableVerifyNumberEventSharedFlow

    private val mutableVerifyNumberUiStateFlow = MutableStateFlow(DEFAULT_UI)
    val verifyNumberUIStateFlow: StateFlow<VerifyNumberUiState> = mutableVerifyNumberUiStateFlow

    /**
     * Starts empty, so a submit before any setPin call fails the length check.
     */
    private var pin: String = ""

    fun onPhoneNumberUpdated(runnerId: String, phoneNumber: String?) {
        CoroutineLauncher.launch(viewModelScope) {
            if (phoneNumber.isNullOrEmpty()) {
                mutableVerifyNumberUiStateFlow.emit(
                    VerifyNumberUiState(resource(R.string.phone_verification_code), false, false, false)
                )
                mutableVerifyNumberEventSharedFlow.emit(ConfirmCodeResult.ShowChangePhoneNumber)
            } else {
                // Requests a code before the sub-header is built; success or failure comes back as
                // an event on the shared flow, not here.
                onRequestCode(runnerId)
                // Formats with US conventions whatever the device locale is.
                val formattedPhoneNumber = PhoneNumberUtils.formatNumber(
                    phoneNumber,
                    Locale.US.country
                )
                val subHeader = resource(
                    R.string.phone_verification_code_sent,
                    formattedPhoneNumber
                )
                val uiState =
                    VerifyNumberUiState(subHeader, isSubmitButtonVisible = true, isResendCodeEnabled = true, isPinEnabled = true)
                mutableVerifyNumberUiStateFlow.emit(uiState)
            }
        }
    }

    fun setPin(pin: String) {
        this.pin = pin
    }

    fun onRequestCode(runnerId: String) {
        CoroutineLauncher.launch(viewModelScope) {
            try {
                phoneNumberRepository.generateVerificationCode(runnerId)
                mutableVerifyNumberEventSharedFlow.emit(ConfirmCodeResult.ResendCodeSuccess)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mutableVerifyNumberEventSharedFlow.emit(ConfirmCodeResult.ConfirmCodeError(
                    UiException(e.localizedMessage, e)
                ))
            }
        }
    }

    fun onSubmitCode(runnerId: String) {
        CoroutineLauncher.launch(viewModelScope) {
            // Example: a pin of "123" has length 3, not 4, so the error_pin event is sent and the
            // repository is never called.
            if (!isPinLengthValid(pin)) {
                mutableVerifyNumberEventSharedFlow.emit(ConfirmCodeResult.ConfirmCodeError(
                    UiException(R.string.error_pin)
                ))
                return@launch
            }
            try {
                phoneNumberRepository.confirmCode(runnerId, pin)
                mutableVerifyNumberEventSharedFlow.emit(ConfirmCodeResult.ConfirmCodeSuccess)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mutableVerifyNumberEventSharedFlow.emit(ConfirmCodeResult.ConfirmCodeError(UiException(e.localizedMessage, e)))
            }
        }
    }

    companion object {
        /**
         * State shown before any phone number is known, with every control off.
         */
        private val DEFAULT_UI = VerifyNumberUiState(
            subHeader = resource(R.string.phone_verification_code),
            isSubmitButtonVisible = false,
            isResendCodeEnabled = false,
            isPinEnabled = false
        )

        private fun isPinLengthValid(code: String): Boolean {
            return code.length == PIN_LENGTH
        }

        private const val PIN_LENGTH = 4
    }
}
