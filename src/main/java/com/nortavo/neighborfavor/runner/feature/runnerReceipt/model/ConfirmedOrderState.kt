/*
 * Pairs an overlay loader state with the text shown for a confirmed order.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.model

import app.text.UiText
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader

data class ConfirmedOrderState(
    val state: OverlayStatefulLoader.State,
    val stringModel: UiText,
)
