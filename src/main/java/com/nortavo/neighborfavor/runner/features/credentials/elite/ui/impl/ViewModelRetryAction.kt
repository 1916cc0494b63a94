/*
 * Retry callback that calls the view model's refresh on each invocation, as the enter action does.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

@Suppress("FunctionName")
internal class ViewModelRetryAction(
    private val viewModel: RunnerMetricsViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.refresh()
    }
}
