/*
 * Disposable effect result that records a timestamp through the view model when the effect leaves
 * composition or restarts.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.runtime.DisposableEffectResult

@Suppress("FunctionName")
private class ViewModelDisposableEffect(
    private val viewModel: RunnerMetricsViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        viewModel.markTimestamp()
    }
}
