/*
 * Runs a screen for returning a favor. On creation it loads the favor named by the saved
 * "favor_id" and publishes its return reasons as view state. It then checks a submission and sends
 * it along with the device's last known location. View state goes from ViewLoading to a success
 * state holding the reasons, or to an error state. One-off outcomes are sent on a separate event
 * flow.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.model.filterOutLoading2
import com.nortavo.neighborfavor.runner.model.unwrapAll
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.ReasonReport
import com.nortavo.neighborfavor.runner.mvp.view.ReturnPelteRel.NoInternetConnectionError
import com.nortavo.neighborfavor.runner.mvp.view.ReturnPelteRel.NoLocationDataError
import com.nortavo.neighborfavor.runner.mvp.view.ReturnPelteRel.ReturnFavorComplete
import com.nortavo.neighborfavor.runner.mvp.view.ReturnPelteRel.ShowEnterCommentsError
import com.nortavo.neighborfavor.runner.mvp.view.ReturnPelteRel.ShowSelectAReasonError
import com.nortavo.neighborfavor.runner.mvp.view.ReturnPelteRel.UnableToReturnFavorError
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ReturnFavorViewModel(
    savedStateHandle: SavedStateHandle,
    private val favorRepository: FavorRepository,
    private val connectivityMonitor: ConnectivityMonitor,
    private val locationRepository: LocationRepository
) : ViewModel() {

    /**
     * requireNotNull throws during construction if the handle has no "favor_id", so every later
     * call can rely on this id.
     */
    private val currentFavorId: String = requireNotNull(savedStateHandle["favor_id"])

    private val _viewState = MutableStateFlow<ReturnFavorViewState>(ViewLoading)
    val viewState = _viewState.asStateFlow()

    /**
     * No replay is set, so an event emitted while nothing is collecting is not delivered to later
     * collectors.
     */
    private val _events = MutableSharedFlow<ReturnPelteRel>()
    val events: SharedFlow<ReturnPelteRel> = _events.asSharedFlow()

    init {
        fetchFavor(currentFavorId)
    }

    private fun fetchFavor(favorId: String) {
        viewModelScope.launch {
            _viewState.emit(ViewLoading)
            favorRepository.getFavor(favorId).filterOutLoading2().unwrapAll().asFlow()
                .catch {
                    LogHelper.logException(ReturnFavorException(it), "Error fetching Favor")
                    // A failed fetch ends in the error state, and this class never retries the
                    // fetch.
                    _viewState.emit(ReturnFavorViewStateError(ReturnFavorException(it)))
                }.collect {
                    // Only the returnable part's reasons reach the view. Each value collected
                    // replaces the state, so the latest emission wins.
                    with(it.returnable) {
                        _viewState.emit(ReturnFavorViewStateSuccess(reasons))
                    }
                }
        }
    }

    /**
     * A failure is sorted by connectivity at the moment it is caught. With a network, the cause is
     * wrapped and reported. Without one, a no-internet event is sent instead. Each event is
     * emitted in its own viewModelScope coroutine.
     */
    private suspend fun returnFavor(model: ReasonReport) {
        favorRepository.returnFavor(currentFavorId, model).filterOutLoading2().unwrapAll().asFlow()
            .catch { throwable ->
                if (connectivityMonitor.hasNetworkConnection()) {
                    viewModelScope.launch { _events.emit(UnableToReturnFavorError(ReturnFavorException(throwable))) }
                } else {
                    viewModelScope.launch { _events.emit(NoInternetConnectionError) }
                }
            }.collect {
                viewModelScope.launch { _events.emit(ReturnFavorComplete) }
            }
    }

    /**
     * selectedReason is an index into the loaded reasons, and -1 means no selection. The checks
     * run in order: selection, required comments, then location. The first check that fails sends
     * its event and nothing is submitted. For example, if index 2 points to a reason that requires
     * comments and the comments are "", the screen gets ShowEnterCommentsError and no network call
     * is made.
     */
    fun onSubmitButtonClicked(selectedReason: Int, additionalComments: String) {
        viewModelScope.launch {
            if (selectedReason == -1) { // No selection made
                _events.emit(ShowSelectAReasonError)
            } else {
                // This requires the success state and an index within its reasons. From the
                // loading or error state the cast throws, and an out-of-range index throws from
                // the list lookup.
                val favorReason = (viewState.value as ReturnFavorViewStateSuccess).reasons[selectedReason]
                if (favorReason.requiresComments && TextUtils.isEmpty(additionalComments)) {
                    // A reason was selected but requires additional comments, none were provided
                    _events.emit(ShowEnterCommentsError)
                } else {
                    // If no location is available, NoLocationDataError is sent and the report is
                    // never built.
                    val location = locationRepository.getLastKnownLocation()
                    if (location != null) {
                        returnFavor(ReasonReport(
                            favorReason.id,
                            additionalComments,
                            location.latitude,
                            location.longitude
                        ))
                    } else {
                        _events.emit(NoLocationDataError)
                    }
                }
            }
        }
    }
}
