/*
 * Loads the insulation verification state for the route's origin and exposes it as a StateFlow
 * that starts idle, with retry and screen tracking. buildRequest turns a bag requirement into the
 * capture screen's route and copies this screen's origin into it, so the later upload carries the
 * same origin.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.flow.FlowHelpers
import app.state2.UiState
import appopen.AppOpenEvent
import insulation.RouteRequest
import app.store.async.AsyncStoreLoader
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.screenIdFrom

internal class InsulationVerificationViewModel(
    private val insulationVerificationUseCase: InsulationVerificationUseCase,
    private val analyticsTracker: AnalyticsTracker,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val param: RouteRequest = savedStateHandle.toRoute()

    /**
     * The loader wraps the use-case flow so retryLoad can restart it through refresh without
     * rebuilding uiState.
     */
    private val asyncInsulationLoader = AsyncStoreLoader {
        insulationVerificationUseCase.observeState(param.origin)
    }

    val uiState = with(FlowHelpers) {
        asyncInsulationLoader.load()
            .toStateFlow(viewModelScope, initialValue = UiState.IdleState)
    }

    fun buildRequest(bagRequirement: Int): InsulationImageCaptureDestination =
        InsulationImageCaptureDestination(
            bagRequirement = bagRequirement,
            origin = param.origin,
        )

    fun retryLoad() {
        asyncInsulationLoader.refresh()
    }

    fun trackScreen() {
        // The screen id comes from the same saved state that holds the route.
        analyticsTracker(AppOpenEvent(screenIdFrom(savedStateHandle)))
    }
}
