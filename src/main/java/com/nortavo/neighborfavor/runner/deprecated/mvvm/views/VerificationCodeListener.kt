/*
 * Callback for receiving an entered verification code as a string.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.views

interface VerificationCodeListener {
    fun onVerificationCode(code: String)
}
