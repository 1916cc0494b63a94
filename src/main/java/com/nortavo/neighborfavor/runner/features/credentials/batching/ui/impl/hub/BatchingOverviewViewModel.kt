/*
 * Turns the runner's batching credential into the overview screen's state. A cached credential
 * load first passes a side effect that saves each property's status to the credential repository,
 * then a mapper to an insulation property, and finally becomes a status text and color. The result
 * is exposed as a StateFlow that starts idle in the view model scope. reload refreshes the same
 * loader, so uiState re-emits; openRoute only formats a URL and title for a caller-supplied
 * callback.
 */
package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.FlowHelpers
import app.format.UrlTitleFormatter
import app.state2.UiState
import app.store.async.AsyncStoreLoader
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationProperty
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapper
import credentials.CredentialFetcher
import credentials.CredentialKey
import credentials.CredentialRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import insulation.StatusTextMapper
import org.mobilenativefoundation.store.store5.StoreReadRequest as StoreRequest

internal class BatchingOverviewViewModel(
    private val credentialUseCase: CredentialFetcher,
    private val propertyStatusDataStoreProvider: CredentialRepository,
    private val getInsulationProperty: InsulationPropertyMapper,
    private val webRouteProvider: UrlTitleFormatter
) : ViewModel() {

    /**
     * Each load asks the store for the cached credential under key "batching" plus the user id,
     * with refresh disabled.
     */
    private val credentialLoader = AsyncStoreLoader<Credential> {
        credentialUseCase.fetchCredential { userId ->
            StoreRequest.cached(CredentialKey("batching", userId), refresh = false)
        }
    }

    /**
     * Statuses are saved from the raw credential before mapping, so a later mapping failure for
     * that emission does not undo the write.
     */
    val uiState: StateFlow<UiState<BatchingOverviewState>> = with(FlowHelpers) {
        credentialLoader.load()
            .updateDataStore()
            .getInsulationProperty()
            .mapToState()
            .toStateFlow(viewModelScope, initialValue = UiState.IdleState)
    }

    private fun Flow<UiState<InsulationProperty>>.mapToState(): Flow<UiState<BatchingOverviewState>> {
        return map { state ->
            state.map {
                BatchingOverviewState(
                    StatusTextMapper.text(it.statusInfo.type),
                    StatusTextMapper.color(it.statusInfo.type)
                )
            }
        }
    }

    private fun Flow<UiState<Credential>>.getInsulationProperty(): Flow<UiState<InsulationProperty>> {
        return map { state ->
            state.map {
                // A null mapper result fails this mapping with IllegalArgumentException rather
                // than producing a state.
                getInsulationProperty.toInsulationProperty(it) ?: throw IllegalArgumentException("insulation property was invalid, did the BE response change mid-app process?")
            }
        }
    }

    private fun Flow<UiState<Credential>>.updateDataStore(): Flow<UiState<Credential>> {
        return onEach {
            // Only success states are written to the repository; every other state passes through
            // unchanged.
            if (it is UiState.SuccessState) {
                propertyStatusDataStoreProvider.getCredential(it.data.subject, it.data.runnerId)
                    .saveStatuses(it.data.properties.buildStatusMap())
            }
        }
    }

    /**
     * Keys are property subjects; with duplicate subjects the later entry wins, so [a→X, a→Y]
     * saves a→Y.
     */
    private fun List<Credential.Property>.buildStatusMap(): Map<String, Credential.Property.Status> = associate {
        it.subject to it.statusInfo.type
    }

    fun openRoute(
        url: String,
        title: String,
        withRoute: (String) -> Unit
    ) {
        // The formatted string goes to the callback; this method does no navigation itself.
        withRoute.invoke(webRouteProvider.formatStrings(url, title))
    }

    fun reload() {
        credentialLoader.refresh()
    }
}
