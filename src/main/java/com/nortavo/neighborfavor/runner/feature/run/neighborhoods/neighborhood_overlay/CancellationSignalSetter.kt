package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import domain.CredentialResult
import app.state2.UiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Emits false on the cancellation signal once the verification state is an error or a success.
 */
internal class CancellationSignalSetter(
    private val cancellationSignal: MutableStateFlow<Boolean>
) : suspend (UiState<CredentialResult>) -> Unit {
  override suspend operator fun invoke(uiState: UiState<CredentialResult>) {
    var canceled = false
    if (uiState is UiState.ErrorState<*>) {
      canceled = true
    }
    if (uiState is UiState.SuccessState<*>) {
      canceled = true
    }
    // Only error or success states emit false; any other state leaves the signal as it is. A
    // repeated false does not re-notify StateFlow collectors.
    if (canceled) {
      cancellationSignal.emit(false)
    }
  }
}
