/*
 * Builds the state for a shop credential overview screen by combining a store-backed credential
 * load with a local flag for a missing education link. The credential loader gets its read request
 * from createRefreshRequest, which reads a boolean in the SavedStateHandle. openEducationUrl sets
 * that boolean and refreshShopCredential clears it before calling refresh. uiState maps each
 * loaded credential into status badges, the education URL and three fixed web-view payloads.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import org.mobilenativefoundation.store.store5.StoreReadRequest
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import insulation.RouteRequest
import insulation.StatusTextMapper
import app.flow.FlowHelpers.stateInViewModelDefault
import app.format.UrlTitleFormatter
import app.resources2.ColorResources
import com.nortavo.neighborfavor.runner.R.string as StringResources
import app.state2.UiState
import app.store.async.AsyncStoreLoader
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.api.InsulationRouteType
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import shopcredential.GetShopCredential
import shopcredential.ShopCredentialData
import shopcredential.ShopCredentialData.Education.Status.Completed
import shopcredential.ShopCredentialData.Education.Status.NotCompleted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class ShopCredentialOverviewViewModel(
    private val getShopCredential: GetShopCredential,
    private val webRouteProvider: UrlTitleFormatter,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Turns true only when openEducationUrl gets a null URL, and turns false again in
     * clearEducationUrlError; because it is combined into uiState, each change re-emits the state.
     */
    private val showEducationUrlErrorStream = MutableStateFlow(false)
    /**
     * Each load asks createRefreshRequest for its request, so whether the cache is skipped depends
     * on the saved-state flag when the request is built.
     */
    private val shopCredentialLoader = AsyncStoreLoader {
        getShopCredential {
            createRefreshRequest()
        }
    }

    /**
     * Re-emits whenever the credential load or the error flag changes, starting from
     * UiState.IdleState; shouldReload is read from the SavedStateHandle while mapping and is not
     * observed, so changing that flag alone pushes no new state.
     */
    val uiState: StateFlow<UiState<ShopCredentialOverviewState>> =
        combine(
            shopCredentialLoader.load(),
            showEducationUrlErrorStream
        ) { credentialState, showEducationUrlError ->
            credentialState.map { credential ->
                ShopCredentialOverviewState(
                    runnerEducationStatus = educationStatusBadge(credential.education),
                    insulationVerificationStatus = CredentialStatusInfo(
                        statusText = StatusTextMapper.text(credential.insulation.status),
                        statusTextColor = StatusTextMapper.color(credential.insulation.status)
                    ),
                    educationUrl = credential.education.url,
                    whatAreShopOrdersPayload = createShopOrdersPayload(),
                    shopTipsPayload = createShopTipsPayload(),
                    serviceTipsPayload = createServiceTipsPayload(),
                    shouldReload = savedStateHandle[InsulationRouteType.SHOP.refreshStateSavedStateKey],
                    showEducationUrlError = showEducationUrlError,
                )
            }
        }.stateInViewModelDefault(
            scope = viewModelScope,
            initialValue = UiState.IdleState
        )

    /**
     * Completed gives the completed string in green and NotCompleted the not-complete string in
     * red; the when has no else branch, so a new status must be handled here.
     */
    private fun educationStatusBadge(education: ShopCredentialData.Education): CredentialStatusInfo {
        return when (education.status) {
            Completed -> CredentialStatusInfo(
                statusText = resource(StringResources.status_education_completed),
                statusTextColor = ColorResources.green_primary
            )
            NotCompleted -> CredentialStatusInfo(
                statusText = resource(StringResources.status_education_not_complete),
                statusTextColor = ColorResources.red_primary
            )
        }
    }

    /**
     * Hands the payload's URL and title to the formatter unchanged and returns its route string.
     */
    fun resolveWebRoute(payload: WebViewPayload): String {
        return webRouteProvider.formatTitles(payload.url, payload.title)
    }

    private fun createServiceTipsPayload(): WebViewPayload {
        return WebViewPayload(
            title = resource(StringResources.title_service_tips),
            url = resource(StringResources.link_service_tips)
        )
    }

    private fun createShopTipsPayload(): WebViewPayload {
        return WebViewPayload(
            title = resource(StringResources.title_shop_tips),
            url = literal("https://help.runner-support.example/hc/en-us/articles/shop-deliver-tips-and-tricks")
        )
    }

    private fun createShopOrdersPayload(): WebViewPayload {
        return WebViewPayload(
            title = resource(StringResources.title_what_are_shop_orders),
            url = literal("https://help.runner-support.example/hc/en-us/articles/assignments")
        )
    }

    /**
     * Always targets the SHOP route type and uses no state from this view model.
     */
    fun shopRouteRequest(): RouteRequest {
        return RouteRequest(InsulationRouteType.SHOP)
    }

    /**
     * A null URL sets the error flag and returns null, so openEducationUrl(null) makes the next
     * uiState carry showEducationUrlError = true. Any non-null URL, even an empty one, marks the
     * credential for reload and returns the formatted route with the shopper-education title.
     */
    fun openEducationUrl(url: String?): String? {
        when (url) {
            null -> {
                showEducationUrlErrorStream.update { true }
                return null
            }
            else -> {
                savedStateHandle[InsulationRouteType.SHOP.refreshStateSavedStateKey] = true
                return webRouteProvider.formatTitles(
                    url = literal(url),
                    title = resource(StringResources.screen_title_shopper_education),
                )
            }
        }
    }

    /**
     * Returns the same key for any receiver, so every read and write of the reload flag goes
     * through one saved-state entry.
     */
    private val InsulationRouteType.refreshStateSavedStateKey: String
        get() = "refresh_shop"

    /**
     * Clears the reload flag in saved state, then asks the loader to load again.
     */
    fun refreshShopCredential() {
        savedStateHandle[InsulationRouteType.SHOP.refreshStateSavedStateKey] = false
        shopCredentialLoader.refresh()
    }

    /**
     * Resets the flag so the next uiState no longer shows the education URL error.
     */
    fun clearEducationUrlError() {
        showEducationUrlErrorStream.update {
            false
        }
    }

    // Bypasses the cache while a refresh is pending
    private fun createRefreshRequest(): StoreReadRequest<Unit> {
        // A missing key and a stored false both take the cached path.
        return if (savedStateHandle.get<Boolean>(InsulationRouteType.SHOP.refreshStateSavedStateKey) == true) {
            StoreReadRequest.fresh(Unit)
        } else {
            StoreReadRequest.cached(Unit, false)
        }
    }
}
