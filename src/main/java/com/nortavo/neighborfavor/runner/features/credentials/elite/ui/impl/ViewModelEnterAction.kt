/*
 * No-argument callback that triggers the view model's refresh each time it is invoked.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

@Suppress("FunctionName")
private class ViewModelEnterAction(
    private val viewModel: RunnerMetricsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.refresh()
    }
}
