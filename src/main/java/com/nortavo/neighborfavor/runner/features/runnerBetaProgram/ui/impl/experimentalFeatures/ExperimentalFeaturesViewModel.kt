/*
 * Runs the experimental features screen by turning repository observations into screen state. A
 * counter in refreshStream acts as a trigger: each change restarts observation of the repository
 * through transformLatest. Each Store response is folded into ExperimentalFeaturesState, while
 * loading and error status go into a separate flow as a side effect. Each folded state then gets
 * the restart flag from the repository, the restart-dialog visibility and a feedback URL that
 * includes the user's email. Toggling opt-in calls updateOptedIn and, on success, bumps the
 * counter so the data is reloaded.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import org.mobilenativefoundation.store.store5.StoreReadResponse
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ClickAction
import app.content.ImageContent
import app.content.RowOption
import app.flow.CoroutineLauncher.launch
import app.flow.FlowHelpers.stateInViewModelDefault
import app.res.DrawableIds
import com.nortavo.neighborfavor.runner.R.string as StringIds
import app.store.async.runningResponseFold
import app.text.UiText
import app.text.resource
import logging.Logger
import com.nortavo.neighborfavor.runner.tools.lifecycle.requiredArgument
import experiments.ExperimentalFeature
import experiments.ExperimentalFeatureRepository
import feature.flags.FlagStore
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import user.UserInfoSource

class ExperimentalFeaturesViewModel(
    private val experimentalFeaturesRepository: ExperimentalFeatureRepository,
    savedStateHandle: SavedStateHandle,
    userInfoProvider: UserInfoSource,
    private val featureFlagManager: FlagStore
): ViewModel() {

    /**
     * Read from the navigation arguments under ARG_IS_RUNNING and copied into isEnabledToggle on
     * every data fold.
     */
    private val isRunning by savedStateHandle.requiredArgument<Boolean>(ARG_IS_RUNNING)
    /**
     * Only changes matter here, not the value. A MutableStateFlow ignores a value equal to its
     * current one, so callers increment it rather than set it again. The initial 0 lets the first
     * load start as soon as uiState is collected.
     */
    private val refreshStream = MutableStateFlow(0)

    /**
     * Built lazily once, so that DateTimeFormatter#ofPattern is not called for every formatted date.
     */
    private val lastUpdatedFormat: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern(DATE_MONTH_DAY_YEAR_FORMAT)
            .withZone(ZoneId.systemDefault())
    }

    private val showRestartAppDialogState = MutableStateFlow(false)
    /**
     * Kept apart from uiState and written as a side effect by the fold callbacks and by
     * onToggleStateChanged. A failed toggle can therefore show an error without changing the
     * displayed feature data.
     */
    private val _uiLoadingState = MutableStateFlow(
        ExperimentalFeaturesLoadingState()
    )

    val uiLoadingState: StateFlow<ExperimentalFeaturesLoadingState> = _uiLoadingState.stateInViewModelDefault(
        viewModelScope,
        initialValue = ExperimentalFeaturesLoadingState()
    )

    /**
     * Stays null until the whole chain emits. Because combine needs a value from every source, no
     * state appears until userInfo has produced a non-null value. A missing base URL or email is
     * passed to buildFeedbackUrl as an empty string.
     */
    val uiState = refreshStream.getExperimentalFeaturesStream()
        .foldToState()
        .needsRestartForBetaProgramStatusChange()
        .combine(showRestartAppDialogState) { state, showRestartAppDialog ->
            state.copy(showRestartAppDialog = showRestartAppDialog)
        }
        .combine(userInfoProvider.userInfo.filterNotNull()) { state, userInfo ->
            state.copy(
                feedbackUrl = experimentalFeaturesRepository.buildFeedbackUrl(
                    baseUrl = state.feedbackUrl ?: "", userEmail = userInfo.email ?: ""
                )
            )
        }
        .stateInViewModelDefault(viewModelScope, initialValue = null)

    /**
     * Shows loading first, then waits for the update. On success the counter bump restarts
     * observation, and the next data fold clears the loading flag. On failure only the loading
     * state changes to an error. The returned Job lets callers wait for completion.
     */
    fun onToggleStateChanged(opted: Boolean): Job = viewModelScope.launch {
        _uiLoadingState.tryEmit(ExperimentalFeaturesLoadingState(isLoading = true, isError = false))
        val updateStatus = experimentalFeaturesRepository.updateOptedIn(opted)
        if (updateStatus.isSuccess) {
            refreshStream.update { it + 1 }
        } else {
            _uiLoadingState.tryEmit(ExperimentalFeaturesLoadingState(isLoading = false, isError = true))
        }
    }

    fun refresh() {
        refreshStream.update { it + 1 }
    }

    fun showRestartAppDialog() {
        showRestartAppDialogState.tryEmit(true)
    }

    /**
     * Also refreshes, so the screen reloads the data, including the restart flag, once the dialog
     * closes.
     */
    fun dismissRestartAppDialog() {
        showRestartAppDialogState.tryEmit(false)
        refresh()
    }

    /**
     * Checks if the Beta Program Dummy Flag is enabled.
     */
    fun isBetaProgramDummyFlagEnabled() = featureFlagManager.getBoolean(flag = BetaProgramDummyFlag, false)

    /**
     * Formats month/day/year in the device's default time zone and inserts the result into the
     * last_updated_text string resource.
     */
    private fun formatLastUpdated(timestamp: Instant): UiText = this.lastUpdatedFormat
        .format(timestamp)
        .let {
            resource(StringIds.last_updated_text, it)
        }


    /**
     * transformLatest cancels the previous repository collection each time the counter changes, so
     * only the newest observation feeds the screen.
     */
    private fun Flow<Int>.getExperimentalFeaturesStream() =
        this.transformLatest {
            emitAll(experimentalFeaturesRepository.observeExperimentalFeature())
        }

    /**
     * onLoading resets the loading state to its defaults and keeps the current state. onData
     * clears the loading and error flags and copies the data fields in. onError logs the failure,
     * reports an error and keeps the last good state, so earlier data stays on screen.
     */
    private fun Flow<StoreReadResponse<ExperimentalFeature>>.foldToState() =
        this.runningResponseFold(
            initial = ExperimentalFeaturesState(),
            onLoading = {
                _uiLoadingState.tryEmit(
                    ExperimentalFeaturesLoadingState()
                )
                it
            },
            onData = { data, state ->
                _uiLoadingState.tryEmit(
                    ExperimentalFeaturesLoadingState(
                        isLoading = false,
                        isError = false
                    )
                )
                state.copy(
                    isOptedIn = data.optedIn,
                    isEnabledToggle = isRunning,
                    includedFeatures = data.includedFeatures,
                    lastUpdated = data.lastUpdated?.let { timeMs -> formatLastUpdated(timeMs) },
                    dataSeeNewFeaturesCell = seeNewFeaturesCell(
                        isIncludedFeatures = data.includedFeatures.isNotEmpty()
                    ),
                    feedbackUrl = data.feedbackUrl
                )
            },
            onError = { e, state ->
                Logger.error(e, "ExpFeaturesViewModel uiState failed")
                _uiLoadingState.tryEmit(
                    ExperimentalFeaturesLoadingState(
                        isLoading = false,
                        isError = true
                    )
                )
                state
            }
        )

    /**
     * When features are included, the cell gets a right-caret icon and a click action. Otherwise
     * it shows the no-new-features title with no right option and no explicit click action.
     */
    private fun seeNewFeaturesCell(isIncludedFeatures: Boolean): SeeNewFeaturesCellInfo {
        return if (isIncludedFeatures) {
            SeeNewFeaturesCellInfo(
                title = resource(StringIds.new_features_list_title),
                rightOption = RowOption.Icon(
                    ImageContent.ResourceImageContent(
                        resId = DrawableIds.ic_caret_right_blue
                    )
                ),
                clickAction = ClickAction()
            )
        } else {
            SeeNewFeaturesCellInfo(
                title = resource(StringIds.no_new_features_list_title),
                rightOption = null
            )
        }
    }

    /**
     * Wraps the upstream flow so each emitted state triggers a new getRestartState call. The
     * restart flag is therefore read fresh for every state and never cached.
     */
    private fun Flow<ExperimentalFeaturesState>.needsRestartForBetaProgramStatusChange(): Flow<ExperimentalFeaturesState> =
        object : Flow<ExperimentalFeaturesState> {
            override suspend fun collect(collector: FlowCollector<ExperimentalFeaturesState>) {
                this@needsRestartForBetaProgramStatusChange.collect(
                    object : FlowCollector<ExperimentalFeaturesState> {
                        override suspend fun emit(value: ExperimentalFeaturesState) {
                            val needsRestart = experimentalFeaturesRepository
                                .getRestartState()
                                .isNeedRestartApp
                            collector.emit(
                                value.copy(needsRestartForBetaProgramStatusChange = needsRestart)
                            )
                        }
                    }
                )
            }
        }

    companion object {
        private const val ARG_IS_RUNNING = "isRunning"
        /**
         * Uses uuuu, the proleptic year field of java.time, together with a two-digit month and
         * day.
         */
        private const val DATE_MONTH_DAY_YEAR_FORMAT = "MM/dd/uuuu"
    }
}
