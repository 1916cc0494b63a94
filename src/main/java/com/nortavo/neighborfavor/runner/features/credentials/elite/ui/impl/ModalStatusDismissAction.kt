/*
 * Binds one modal status to a no-argument callback that reports that same status to the view
 * model's dismissal handler.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus

@Suppress("FunctionName")
internal class ModalStatusDismissAction(
    private val viewModel: RunnerMetricsViewModel,
    private val status: EliteModalStatus,
) : () -> Unit {

    override fun invoke() {
        viewModel.onCardDismiss(status)
    }
}
