package com.nortavo.neighborfavor.runner.feature

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.CoroutineLauncher.launchSafely
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraRepository
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.models.SessionStatus
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import com.nortavo.neighborfavor.runner.utils.LogHelper
import events.NavigationActivityEvent
import events.SessionSatisfactionEvent
import experiments.ExperimentalFeatureRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import promos.PromosDestination
import java.util.concurrent.CancellationException

/**
 * Home activity state: the session-satisfaction sheet after a run session ends, the one-time
 * dialog after the runner joined or left the beta program, and the promos entry of the drawer.
 */
class NavigationActivityViewModel(
    private val sessionStatusInteractors: SessionStatusInteractors,
    private val mivaTraRepository: MivaTraRepository,
    private val experimentalFeatureRepository: ExperimentalFeatureRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(NavigationActivityUiState())
    val uiState: StateFlow<NavigationActivityUiState> = _uiState.asStateFlow()

    // Channels keep each event until the activity takes it, so none is lost while it is stopped.
    private val eventChannel = Channel<NavigationActivityEvent>(Channel.BUFFERED)
    val events: Flow<NavigationActivityEvent> = eventChannel.receiveAsFlow()

    private val routeChannel = Channel<NavRoute>(Channel.BUFFERED)
    val navigationRoutes: Flow<NavRoute> = routeChannel.receiveAsFlow()

    // Null while no dialog is due; the activity shows each non-null state once.
    private val _blockingDialog = MutableStateFlow<RunnerBetaProgramDialogState?>(null)
    val blockingDialog: Flow<RunnerBetaProgramDialogState> = _blockingDialog.filterNotNull()

    init {
        observeSessionEnd()
        showRunnerBetaProgramDialog()
    }

    fun onPromosClicked() {
        routeChannel.trySend(PromosDestination())
    }

    /**
     * The beta-program change has been shown: the flag that asked for it is cleared, so the dialog
     * does not come back on the next start.
     */
    fun onDialogDismissed() {
        if (_blockingDialog.value == null) return
        _blockingDialog.value = null
        viewModelScope.launchSafely {
            experimentalFeatureRepository.restartApp(false)
        }
    }

    // Each time the session status becomes END the options are fetched and the sheet is offered.
    // A failed fetch shows nothing; the status stays END, so a later start can offer it again.
    private fun observeSessionEnd() {
        viewModelScope.launchSafely {
            sessionStatusInteractors.observeSessionStatusUpdates()
                .distinctUntilChanged()
                .filter { it == SessionStatus.END }
                .collect {
                    _uiState.update { state -> state.copy(isLoading = true) }
                    try {
                        eventChannel.send(SessionSatisfactionEvent(mivaTraRepository.fetchOptions()))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        LogHelper.logError(TAG, e, "Failed to fetch session satisfaction options")
                    } finally {
                        _uiState.update { state -> state.copy(isLoading = false) }
                    }
                }
        }
    }

    // After the runner changed the beta-program choice the app was restarted; the first start
    // afterwards tells the runner which way the choice went.
    internal fun showRunnerBetaProgramDialog() {
        viewModelScope.launchSafely {
            val restartState = experimentalFeatureRepository.getRestartState()
            if (restartState.isNeedRestartApp) {
                _blockingDialog.value = if (restartState.currentOptedIn) {
                    RunnerBetaProgramDialogState(
                        R.string.runner_beta_program_joined_title,
                        R.string.runner_beta_program_joined_description,
                    )
                } else {
                    RunnerBetaProgramDialogState(
                        R.string.runner_beta_program_left_title,
                        R.string.runner_beta_program_left_description,
                    )
                }
            }
        }
    }

    data class RunnerBetaProgramDialogState(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
    )

    companion object {
        private const val TAG = "NavigationActivityViewModel"
    }
}
