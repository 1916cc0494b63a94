/*
 * UI error cases: one wraps a throwable, the other points the user to contact support.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

sealed class UiError {
    data class GeneralError(val throwable: Throwable) : UiError()
    data object GenericContactSupportError : UiError()
}
