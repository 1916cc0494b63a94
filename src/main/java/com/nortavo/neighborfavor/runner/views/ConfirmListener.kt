/*
 * Callbacks that ConfirmDialog calls from its confirm and cancel buttons.
 */
package com.nortavo.neighborfavor.runner.views

interface ConfirmListener {
    fun onConfirm()
    fun onCancel()
}
