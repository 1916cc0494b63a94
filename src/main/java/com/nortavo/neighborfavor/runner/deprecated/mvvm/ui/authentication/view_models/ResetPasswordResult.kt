/*
 * Outcome of a password reset request: a string resource id for the error, or the server's
 * ResetPasswordResponse.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models

import com.nortavo.neighborfavor.runner.network.gsonModel.response.ResetPasswordResponse

sealed interface ResetPasswordResult {
    data class Error(val messageResId: Int) : ResetPasswordResult
    data class Success(val response: ResetPasswordResponse) : ResetPasswordResult
}
