/*
 * Holds the included-features state for the screen. A counter flow drives a repository
 * observation, which is mapped to IncludedFeaturesState and kept as a StateFlow in viewModelScope,
 * starting from a default state.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.FlowHelpers
import experiments.ExperimentalFeatureRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

internal class IncludedFeaturesViewModel(
    experimentalFeaturesRepository: ExperimentalFeatureRepository,
) : ViewModel() {

    private val refreshStream = MutableStateFlow(0)

    val includedFeaturesState: StateFlow<IncludedFeaturesState> = with(FlowHelpers) {
        // Each new counter value cancels the current observeIncludedFeatures collection and starts
        // a fresh one.
        refreshStream.flatMapLatest {
            experimentalFeaturesRepository.observeIncludedFeatures()
        }.toIncludedFeaturesState()
            .stateInViewModelDefault(
                scope = viewModelScope,
                initialValue = IncludedFeaturesState()
            )
    }

    fun refresh() {
        // Incrementing always yields a value different from the last, which a StateFlow needs in
        // order to emit; for example, 0 becomes 1.
        refreshStream.update { it + 1 }
    }
}
