/*
 * Drives the screen that finishes login with a one-time code. requestMfaCode asks the MFA
 * interactor for a code and publishes its progress in mfaCodeResponse, and contactOptions is
 * derived from that state. login sends the email, password and code through the login interactor
 * and publishes the outcome in loginResponse. Each action sets its own LiveData to loading and
 * then launches a coroutine in viewModelScope; a repeat call made while that LiveData is still
 * loading returns at once. Login failures go through handleError, which picks a UI message, the
 * raw exception or a parsed server error state.
 */
package com.nortavo.neighborfavor.runner.feature.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginError
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.extensions.parseErrorResponse
import com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor
import com.nortavo.neighborfavor.runner.feature.login.interactors.MfaRequestInteractor
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.gsonModel.response.MfaCodeResponse
import com.nortavo.neighborfavor.runner.utils.LogHelper.logThrowable
import app.flow.CoroutineLauncher
import retrofit2.HttpException
import user.User2

class LoginMfaViewModel(
    private val requestMfaCodeInteractor: MfaRequestInteractor,
    private val loginInteractor: LoginInteractor
) : ViewModel() {
    private val _mfaCodeResponse = MutableLiveData<LoadState<MfaCodeResponse>>()
    private val _loginResponse = MutableLiveData<LoadState<User2>>()

    val mfaCodeResponse: LiveData<LoadState<MfaCodeResponse>> = _mfaCodeResponse
    val loginResponse: LiveData<LoadState<User2>> = _loginResponse

    /**
     * LiveData.map computes only while contactOptions has an active observer, so its value stays
     * unset until something observes it. Loading maps to null, success maps to the server's
     * options, and every other state maps to a single fixed email support option.
     */
    val contactOptions: LiveData<List<ContactOption>?> = mfaCodeResponse.map {
        when (it) {
            is LoadState.LoadingState -> null
            is LoadState.SuccessState -> {
                it.data.contactOptions
            }
            // Fallback support contact when the code request did not succeed
            else -> listOf(
                ContactOption(
                    ContactOption.Type.EMAIL,
                    "Email Support",
                    null,
                    null,
                    null,
                    "account_access@company.example",
                    null,
                    null,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Returns the last mapped value. It is null before any code request, during loading, or when
     * nothing observes contactOptions.
     */
    fun getCurrentContactOptions(): List<ContactOption>? {
        return contactOptions.value
    }

    fun login(email: String, password: String, mfaCode: String) {
        // Ignore future calls if loading.
        if (loginResponse.value is LoadState.LoadingState) return
        // Loading is set synchronously before the launch, so a second call made right after sees
        // it at the guard and returns.
        _loginResponse.value = LoadState.LoadingState

        CoroutineLauncher.launch(viewModelScope) {
            loginInteractor(email, password, mfaCode)
                .onSuccess {
                    _loginResponse.value = LoadState.SuccessState(it.user)
                }.onFailure {
                    handleError(it)
                }
        }
    }

    /**
     * Checked in order: invalid arguments and unknown failures become fixed UI messages and are
     * logged, while HTTP failures are inspected further and are not logged.
     */
    private fun handleError(cause: Throwable) {
        when (cause) {
            is IllegalArgumentException -> {
                logThrowable(TAG, cause)
                _loginResponse.value = LoadState.ErrorState(
                    UiException(
                        titleResId = R.string.network_error,
                        messageResId = R.string.check_inputs
                    )
                )
            }

            is HttpException -> {
                // Only the first warning is checked. For example, when its id equals
                // INVALID_MFA_CODE, the raw HttpException is published so the screen can react to
                // a wrong code specifically.
                var isHandled = false
                val errorResponse = cause.parseErrorResponse()
                errorResponse?.getFirstWarning()?.let { firstWarning ->
                    if (firstWarning.id == INVALID_MFA_CODE) {
                        _loginResponse.value = LoadState.ErrorState(cause)
                        isHandled = true
                    }
                }

                // A parsed error body becomes VndErrorState carrying both the body and the
                // exception. When parsing yields null, it falls back to a plain ErrorState.
                if (!isHandled) {
                    _loginResponse.value = errorResponse
                        ?.let { LoadState.VndErrorState(it, cause) }
                        ?: LoadState.ErrorState(cause)
                }
            }

            else -> {
                logThrowable(TAG, cause)
                _loginResponse.value = LoadState.ErrorState(
                    UiException(
                        titleResId = R.string.network_error,
                        messageResId = R.string.something_went_wrong
                    )
                )
            }
        }
    }

    fun requestMfaCode(email: String) {
        // Ignore future calls if loading.
        if (mfaCodeResponse.value is LoadState.LoadingState) return
        // The same guard applies as in login, but it checks mfaCodeResponse, so a code request and
        // a login can run at the same time.
        _mfaCodeResponse.value = LoadState.LoadingState

        CoroutineLauncher.launch(viewModelScope) {
            try {
                val mfaCodeResponse =
                    requestMfaCodeInteractor.requestMfaCode(email)
                _mfaCodeResponse.value = LoadState.SuccessState(mfaCodeResponse)
            }catch (errorBody: HttpException) {
                _mfaCodeResponse.value = LoadState.ErrorState(LoginError(errorBody))
            } catch (throwable: Exception) {
                logThrowable(TAG, throwable)
                _mfaCodeResponse.value = LoadState.ErrorState(throwable)
            }
        }
    }

    companion object {
        private val TAG = LoginMfaViewModel::class.simpleName
        /**
         * Compared with the id of the first warning in a parsed HTTP error body.
         */
        private const val INVALID_MFA_CODE: String = "invalid-login-code"
    }
}
