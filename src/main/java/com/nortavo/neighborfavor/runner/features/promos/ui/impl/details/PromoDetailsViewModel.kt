/*
 * Loads a single promo's details from the navigation arguments kept in SavedStateHandle. The
 * arguments become one GetPromoDetailsParams, the repository flow for it is followed, and each
 * store response is folded into a PromoDetailsState by the three reducer objects. The result is
 * held as a StateFlow in viewModelScope that starts in loading.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.details

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.store.async.runningResponseFold
import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.features.promos.data.api.PromoStatus
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.PromoDetailsDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import flows.StateFlowFactory
import javax.inject.Inject
import promo.PromoCampaignDetails
import promo.GetPromoDetailsParams
import promo.PromosRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/**
 * Promo details view model
 */
@HiltViewModel
class PromoDetailsViewModel @Inject constructor(
    private val promosRepository: PromosRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The loading and error flags are set independently of data, so data can remain alongside
     * error = true.
     */
    data class PromoDetailsState(
        val loading: Boolean,
        val error: Boolean,
        val data: PromoCampaignDetails?,
    )

    val state: StateFlow<PromoDetailsState> = with(StateFlowFactory) {
        /**
         * Runs while the property is initialized, so a bad status argument fails view model
         * construction; flowOf emits once, so flatMapLatest starts one repository flow.
         */
        loadPromoArgs()
            .flatMapLatest { params ->
                promosRepository.loadPromo(params)
            }
            .mapToState()
            .toStateFlow(viewModelScope, initialValue = PromoDetailsState(loading = true, error = false, data = null))
    }

    /**
     * The fold's seed equals the StateFlow's initial value, so the state does not change before
     * the first response. Loading, data and error responses go to SetLoading, SetData and
     * SetError.
     */
    private fun Flow<StoreReadResponse<PromoCampaignDetails>>.mapToState() =
        runningResponseFold(
            PromoDetailsState(loading = true, error = false, data = null),
            SetLoading,
            SetData,
            SetError
        )

    private fun loadPromoArgs(): Flow<GetPromoDetailsParams> {
        val destination = savedStateHandle.toRoute<PromoDetailsDestination>()
        val promoId = destination.id
        // valueOf throws IllegalArgumentException unless the string matches a PromoStatus constant
        // name exactly.
        val status = PromoStatus.valueOf(destination.status)
        return flowOf(
            GetPromoDetailsParams(
                status = status,
                promoId = promoId
            )
        )
    }
    companion object {
        const val ARG_STATUS = "status"
        const val ARG_PROMO_ID = "id"
    }

    private object SetLoading : (PromoDetailsState) -> PromoDetailsState {
        /**
         * Keeps any earlier data, so content already shown stays visible during a reload.
         */
        override fun invoke(state: PromoDetailsState) = state.copy(loading = true, error = false)
    }

    private object SetData : (PromoCampaignDetails, PromoDetailsState) -> PromoDetailsState {
        override fun invoke(
            response: PromoCampaignDetails,
            state: PromoDetailsState
        ) = PromoDetailsState(loading = false, error = false, data = response)
    }

    private object SetError : (Throwable, PromoDetailsState) -> PromoDetailsState {
        override fun invoke(t: Throwable, state: PromoDetailsState): PromoDetailsState {
            Log.e("GGGGGG", "PromoListViewModel:state:error", t )
            // Keeps the last data, so an error after a successful load leaves the content shown.
            return state.copy(loading = false, error = true)
        }
    }
}
