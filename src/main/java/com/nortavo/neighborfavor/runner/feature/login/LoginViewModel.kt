/*
 * Handles plain email and password login. login records the credentials, runs the login interactor
 * in viewModelScope and publishes loading, success or error in loginResponse. handleError turns
 * invalid-argument and unexpected failures into fixed UI messages and wraps HTTP failures in
 * LoginError.
 */
package com.nortavo.neighborfavor.runner.feature.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginError
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.utils.LogHelper.logThrowable
import app.flow.CoroutineLauncher
import retrofit2.HttpException
import user.User2

class LoginViewModel(
    private val loginInteractor: LoginInteractor
) : ViewModel() {
    private val _loginResponse = MutableLiveData<LoadState<User2>>()

    val loginResponse: LiveData<LoadState<User2>> = _loginResponse
    /**
     * Both hold the credentials from the most recent login call that got past the loading guard.
     * They can be read from outside but are written only by login.
     */
    var email: String? = null
        private set
    var password: String? = null
        private set

    fun login(email: String, password: String) {
        // Ignore future calls if loading.
        if(_loginResponse.value is LoadState.LoadingState) return

        // The credentials are stored before the request runs, so they are kept even when that
        // login fails.
        this.email = email
        this.password = password

        CoroutineLauncher.launch(viewModelScope) {
            // Loading is published inside the coroutine, so the guard above sees it only once the
            // coroutine has started running.
            _loginResponse.value = LoadState.LoadingState
            loginInteractor(email, password)
                .onSuccess {
                    _loginResponse.value = LoadState.SuccessState(it.user)
                }.onFailure {
                    handleError(it)
                }
        }
    }

    /**
     * Invalid-argument and unknown failures are logged and mapped to fixed string resources, which
     * differ only in their message. HTTP failures are not logged.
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
                // The exception is passed whole inside LoginError, leaving its interpretation to
                // whatever consumes the error state.
                _loginResponse.value = LoadState.ErrorState(LoginError(cause))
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

    companion object {
        private val TAG = LoginViewModel::class.simpleName
    }
}
