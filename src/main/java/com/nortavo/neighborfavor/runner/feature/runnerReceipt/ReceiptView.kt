/*
 * Lets a receipt screen show an overlay loader with a state and message, then hide it.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader

interface ReceiptView {
    fun showOverlay(state: OverlayStatefulLoader.State, message: String)
    fun hideOverlay()
}
