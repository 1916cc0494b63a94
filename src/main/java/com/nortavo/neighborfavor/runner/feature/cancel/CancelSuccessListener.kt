/*
 * Callback a host implements to learn that a favor cancellation succeeded.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

interface CancelSuccessListener {
    fun onCancelSuccess()
}
