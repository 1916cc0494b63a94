/*
 * Callback pair a dialog uses to report confirmation or dismissal.
 */
package com.nortavo.neighborfavor.runner.views

interface DialogActionListener {
    fun onConfirm()
    fun onDismiss()
}
