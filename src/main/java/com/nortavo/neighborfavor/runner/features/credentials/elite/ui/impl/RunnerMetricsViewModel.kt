/*
 * Builds the Runner Metrics screen state by combining credential metrics, all-time favor stats,
 * user info, the app bar notification flag, a stored elite modal status and a stored last-updated
 * timestamp into one UiState flow. Metrics and stats load through AsyncStoreLoader from Store5
 * streams, and their paired result gates when the modal status is read. buildUiState turns each
 * combined emission into loading, error or a RunnerMetricsUiState, and the helper methods derive
 * per-metric rows, the progress card, the modal to show and the animation specs. Click and dismiss
 * handlers write the modal status back, which flows into the next state.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.flow.CoroutineLauncher
import app.flow.FlowHelpers
import logging.Logger
import app.notification.NotificationStatusProvider
import app.runner.RunnerStats
import app.runner.RunnerStatsKey
import session.UserSession
import session.UserSessionProvider
import app.state2.UiState
import app.state2.UiState.ErrorState
import app.state2.UiState.IdleState
import app.state2.UiState.LoadingState
import app.store.async.AsyncStoreLoader
import app.text.UiText
import app.text.resource
import user.UserInfo
import user.UserInfoSource
import async.model.loader.AsyncFlowLoader
import elite.metrics.EliteModalStatusProvider
import elite.metrics.EliteModalStatusStore
import elite.metrics.MetricScreen
import elite.metrics.MetricScreenListener
import elite.metrics.MetricTimestampSource
import elite.metrics.MetricsRequester
import elite.metrics.RunnerMetric
import elite.metrics.RunnerMetricsResponse
import elite.metrics.EliteCredentialsKey
import ui.events.EliteRunnerCredentialDescriptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import java.io.IOException
import java.time.Instant
import kotlin.math.roundToInt
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsUiState.Metric

/**
 * [RunnerMetricsViewModel] is a [ViewModel] subclass used in the Runner Metrics screen.
 *
 * It loads credential metric data via [MetricsRequester], loads the all time statistics
 * from [runnerStatsStore], combines the streams and derives the UI state.
 */

internal class RunnerMetricsViewModel(
    getRunnerMetrics: MetricsRequester,
    private val runnerStatsStore: Store<RunnerStatsKey, RunnerStats>,
    userInfoProvider: UserInfoSource,
    userSessionProvider: UserSessionProvider,
    private val dateTimeProvider: EliteDateFormatter,
    savedStateHandle: SavedStateHandle,
    appBarNotificationStateProvider: NotificationStatusProvider,
    storedEliteModalStatusStream: EliteModalStatusProvider,
    private val updateEliteModalStatus: EliteModalStatusStore,
    metricsTimestampStream: MetricTimestampSource,
    private val setMetricsTimestamp: MetricScreenListener,
) : ViewModel(), NotificationStatusProvider by appBarNotificationStateProvider {

    /**
     * Route arguments decoded from the saved state; only isDeeplink is read, to choose a fresh or
     * a cached metrics request.
     */
    private val params = savedStateHandle.toRoute<EliteRunnerCredentialDescriptor>()
    /**
     * Captured the first time the stats stream builds its key and then fixed for the ViewModel's
     * life, so later session emissions reuse the same RunnerStatsKey instead of creating a new one
     * on each emission.
     */
    private val statsEndDate by lazy { Instant.now() }

    /**
     * notificationStatus comes from the delegated NotificationStatusProvider, so the icon follows
     * whatever that provider emits.
     */
    private val appBarIconStream = notificationStatus.map { hasNotifications ->
        if (hasNotifications) {
            R.drawable.ic_appbar_hamburger_notification
        } else {
            R.drawable.ic_appbar_hamburger
        }
    }

    /**
     * The only loader that refresh() restarts; stats and modal status are not reloaded by it.
     */
    private val credentialLoader = AsyncStoreLoader {
        getRunnerMetrics.fetchMetrics { userId ->
            if (params.isDeeplink) {
                // Arriving by deeplink forces a network-fresh read.
                StoreReadRequest.fresh(EliteCredentialsKey(userId))
            } else {
                // Otherwise cached data is served without a background refresh.
                StoreReadRequest.cached(EliteCredentialsKey(userId), refresh = false)
            }
        }
    }
    /**
     * Held in a field so the same loaded flow feeds asyncStream.
     */
    private val credentialStream = credentialLoader.load()

    private val allTimeStatsLoader = AsyncStoreLoader {
        // Sessions that are not authenticated are dropped, so stats stay unloaded until a user is
        // signed in; flatMapLatest cancels the previous user's stream when the session changes.
        userSessionProvider.session.filterIsInstance<UserSession.AuthenticatedSession>()
            .flatMapLatest { session ->
                runnerStatsStore.stream(
                    StoreReadRequest.cached(RunnerStatsKey(session.user.id, statsEndDate), refresh = false),
                )
            }
    }

    /**
     * Wrapped in a loader so its emissions arrive as UiState values that ratingStatusCard can map.
     */
    private val eliteModalStatusLoader = AsyncFlowLoader {
        storedEliteModalStatusStream()
    }

    /**
     * combine emits nothing until both loaders have emitted at least once, then re-emits the
     * latest pair whenever either side changes.
     */
    private val asyncStream = credentialStream.combine(allTimeStatsLoader.load()) { credentialResult, allTimeStatsResult ->
        credentialResult to allTimeStatsResult
    }

    // The stored modal status is only read once both metrics and stats have finished loading.
    private val eliteModalStatusStream =
        asyncStream.filter { asyncResult -> asyncResult.first !is LoadingState<*> && asyncResult.second !is LoadingState<*> }
            .flatMapLatest {
                // Each qualifying asyncStream emission restarts this wait and the load, because
                // flatMapLatest cancels the previous inner flow.
                delay(300)
                eliteModalStatusLoader.load()
            }
            .onStart<UiState<EliteModalStatus?>> { emit(IdleState) }

    /**
     * The five-way combine produces nothing until every source has emitted; onStart covers the
     * modal status, but a null userInfo holds the state at IdleState, the initial value.
     */
    val uiState = FlowHelpers.stateIn(
        combine(
            appBarIconStream,
            asyncStream,
            userInfoProvider.userInfo.filterNotNull(),
            eliteModalStatusStream,
            metricsTimestampStream.timestampFor(MetricScreen.Ratings),
        ) { icon, asyncResult, userInfo, eliteModalStatus, storedLastUpdated ->
            val (credential, stats) = asyncResult

            // The pair is split here so buildUiState sees credentials and stats separately.
            buildUiState(
                icon = icon,
                credentials = credential,
                stats = stats,
                userInfo = userInfo,
                eliteModalStatus = eliteModalStatus,
                storedLastUpdated = storedLastUpdated,
            )
        },
        viewModelScope,
        initialValue = IdleState,
    )

    private fun buildUiState(
        icon: Int,
        credentials: UiState<RunnerMetricsResponse>,
        stats: UiState<RunnerStats>,
        userInfo: UserInfo,
        eliteModalStatus: UiState<EliteModalStatus?>,
        storedLastUpdated: Instant?,
    ): UiState<RunnerMetricsUiState> {
        // Branch order matters: loading on either side wins over a credential error, and a stats
        // error alone never fails the screen.
        return when {
            credentials is LoadingState || stats is LoadingState -> LoadingState(data = null)
            credentials is ErrorState -> {
                // IOExceptions are treated as connectivity failures and not logged; any other
                // cause is logged before the error state is returned.
                if (credentials.cause !is IOException) {
                    Logger.error(credentials.cause, "failed to load runner metrics")
                }
                ErrorState(data = null, cause = credentials.cause)
            }
            else -> {
                // Stats only affect totalFavors: when stats carry no value, the label is simply
                // null.
                credentials.map { data ->
                    RunnerMetricsUiState(
                        appBarIcon = icon,
                        fullName = "${userInfo.firstName} ${userInfo.lastName}",
                        totalFavors = stats.value?.let { lifetimeFavorsLabel(it) },
                        profileImageUrl = userInfo.image,
                        calculatedDate = "Last updated ${dateTimeProvider.formatLastUpdated(data.lastUpdated)}",
                        acceptanceRate = metricItem(
                            metric = data.acceptanceRate,
                            lastUpdated = data.lastUpdated,
                            storedLastUpdated = storedLastUpdated,
                        ),
                        completionRate = metricItem(
                            metric = data.completionRate,
                            lastUpdated = data.lastUpdated,
                            storedLastUpdated = storedLastUpdated,
                        ),
                        runnerRating = metricItem(
                            metric = data.runnerRating,
                            lastUpdated = data.lastUpdated,
                            storedLastUpdated = storedLastUpdated,
                        ),
                        completionCount = metricItem(
                            metric = data.completionCount,
                            lastUpdated = data.lastUpdated,
                            storedLastUpdated = storedLastUpdated,
                        ),
                        ratingStatusCard = cardState(
                            metrics = data,
                            storedLastUpdated = storedLastUpdated,
                        ),
                        eliteModalStatus = ratingStatusCard(
                            data = data,
                            eliteModalStatus = eliteModalStatus,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Counts approved thresholds across the four metrics. Example with 3 approved: progress 0.75,
     * 3 / 4 is 0 in integer division, so the progress card shows "3/4"; with 4 approved the elite
     * card shows; with 0 the result is null.
     */
    private fun cardState(
        metrics: RunnerMetricsResponse,
        storedLastUpdated: Instant?,
    ): RatingStatusCard? {
        val metricList = listOf(
            metrics.acceptanceRate,
            metrics.completionRate,
            metrics.runnerRating,
            metrics.completionCount,
        )
        val metricsEarned = metricList.count { metric ->
            metric.eliteRunnerThreshold.approved
        }
        // Float division for the progress bar ratio; the integer division below is only used to
        // test for all four earned.
        val metricProgress = metricsEarned / metricList.size.toFloat()

        // No card at all until at least one threshold is approved.
        return if (metricProgress == 0f) {
            null
        } else if (metricsEarned / metricList.size < 1) {
            // The card animation uses DELAY so it starts after the staggered metric rows, whose
            // delays reach 300 ms.
            RatingStatusCard(
                title = resource(R.string.elite_runner_rewards),
                description = resource(R.string.elite_runner_rewards_description, metricsEarned, metricList.size),
                showProfileBorderGold = false,
                showGoldBackground = false,
                progress = RatingStatusCard.Progress(
                    valueText = "$metricsEarned/${metricList.size}",
                    ratio = metricProgress,
                ),
                animationSpec = lastUpdatedAnimation(
                    currentLastUpdated = metrics.lastUpdated,
                    storedLastUpdated = storedLastUpdated,
                    delay = DELAY,
                ),
            )
        } else {
            // Fully elite: gold styling with no progress bar and no animation.
            RatingStatusCard(
                title = resource(R.string.you_are_an_elite_runner),
                description = resource(R.string.check_out_your_perks),
                showProfileBorderGold = true,
                showGoldBackground = true,
                progress = null,
                animationSpec = null,
            )
        }
    }

    /**
     * Clears the stored modal status; ratingStatusCard then yields Intro on the next state, or
     * Elite if every threshold is met.
     */
    fun onCardClick() {
        CoroutineLauncher.launch(viewModelScope) {
            updateEliteModalStatus(null)
        }
    }

    /**
     * Storing the shown status suppresses it: for example, after dismissing Elite while all
     * thresholds still hold, ratingStatusCard maps to null.
     */
    fun onCardDismiss(status: EliteModalStatus) {
        CoroutineLauncher.launch(viewModelScope) {
            updateEliteModalStatus(status)
        }
    }

    /**
     * Restarts only the metrics load; stats and modal status keep their current streams.
     */
    fun refresh() {
        credentialLoader.refresh()
    }

    /**
     * Maps the stored modal status to the modal to show, keeping the UiState wrapper from the
     * loader.
     */
    private fun ratingStatusCard(
        data: RunnerMetricsResponse,
        eliteModalStatus: UiState<EliteModalStatus?>,
    ) = eliteModalStatus.map { modalStatus ->
        when {
            // Checked before the null case, so a first-time runner who already meets every
            // threshold sees Elite, not Intro.
            data.meetsAllThresholds() && modalStatus != EliteModalStatus.Elite -> {
                EliteModalStatus.Elite
            }
            // A stored Elite with any threshold now unmet signals the lost status.
            !data.meetsAllThresholds() && modalStatus == EliteModalStatus.Elite -> {
                EliteModalStatus.Lost
            }
            // No stored status and not fully elite: show the intro modal.
            modalStatus == null -> {
                EliteModalStatus.Intro
            }
            else -> null
        }
    }

    /**
     * Same condition as cardState reaching four of four.
     */
    private fun RunnerMetricsResponse.meetsAllThresholds(): Boolean =
        acceptanceRate.eliteRunnerThreshold.approved &&
            completionRate.eliteRunnerThreshold.approved &&
            runnerRating.eliteRunnerThreshold.approved &&
            completionCount.eliteRunnerThreshold.approved

    /**
     * All four rows share the response-level lastUpdated, so they animate together or not at all,
     * offset only by their type delays.
     */
    private fun metricItem(
        metric: RunnerMetric,
        lastUpdated: Instant,
        storedLastUpdated: Instant?,
    ): Metric {
        return Metric(
            metricType = metric.type,
            icon = metric.type.mapIcon(),
            title = metric.type.mapTitle(),
            description = metric.mapStatus(),
            currentValue = metric.displayCurrentValue(),
            progress = metric.currentProgress(),
            eliteRunnerInfo = metric.mapSubtext(),
            progressAnimationSpec = lastUpdatedAnimation(
                currentLastUpdated = lastUpdated,
                storedLastUpdated = storedLastUpdated,
                delay = metric.type.animationDelay(),
            ),
        )
    }

    /**
     * Returns a tween only when isDifferent reports that the response timestamp differs from the
     * stored one; otherwise null.
     */
    private fun lastUpdatedAnimation(currentLastUpdated: Instant, storedLastUpdated: Instant?, delay: Int): TweenSpec<Float>? {
        return if (isDifferent(currentLastUpdated, storedLastUpdated)) {
            tween(
                durationMillis = DURATION,
                delayMillis = delay,
                easing = ProgressEasing.easing,
            )
        } else {
            null
        }
    }

    /**
     * Returns null when there is no first favor timestamp. The singular string is used only for
     * exactly 1; 0 and counts above 1 use the plural.
     */
    private fun lifetimeFavorsLabel(stats: RunnerStats): UiText? {
        val firstFavorTimestamp = stats.firstFavorTimestamp
        return if (firstFavorTimestamp != null) {
            resource(if (stats.favorCount == 1) R.string.lifetime_favors_single else R.string.lifetime_favors_plural,
                stats.favorCount,
                dateTimeProvider.formatFirstFavor(firstFavorTimestamp),
            )
        } else {
            null
        }
    }

    private fun RunnerMetric.mapStatus(): UiText {
        // The status line shows the metric's elite value through the elite_status template.
        return resource(R.string.elite_status, displayEliteValue())
    }

    /**
     * The positional order of the four values must match Metric.EliteRunnerInfo's constructor.
     */
    private fun RunnerMetric.mapSubtext(): Metric.EliteRunnerInfo = Metric.EliteRunnerInfo(
        eliteThreshold(),
        eliteRunnerThreshold.approved,
        displayEliteValue(),
        if (type == RunnerMetricType.CompletionCount) {
            " / ${eliteRunnerThreshold.value.roundToInt()}"
        } else {
            null
        },
    )

    /**
     * Exhaustive over RunnerMetricType, so adding a type fails to compile until it gets an icon,
     * title and delay.
     */
    private fun RunnerMetricType.mapIcon(): Int = when (this) {
        RunnerMetricType.AcceptanceRate -> R.drawable.ic_circle_check
        RunnerMetricType.CompletionRate -> R.drawable.ic_circle_door
        RunnerMetricType.RunnerRating -> R.drawable.ic_circle_star
        RunnerMetricType.CompletionCount -> R.drawable.ic_circle_bowtie
    }

    private fun RunnerMetricType.mapTitle(): UiText = when (this) {
        RunnerMetricType.AcceptanceRate -> resource(R.string.acceptance_rate)
        RunnerMetricType.CompletionRate -> resource(R.string.completion_rate)
        RunnerMetricType.RunnerRating -> resource(R.string.runner_rating)
        RunnerMetricType.CompletionCount -> resource(R.string.completion_count)
    }

    // Staggers the metric animations by type.
    private fun RunnerMetricType.animationDelay(): Int = when (this) {
        RunnerMetricType.AcceptanceRate -> 100
        RunnerMetricType.CompletionRate -> 200
        RunnerMetricType.RunnerRating -> 300
        // Completion count starts first, with acceptance, completion and rating following at 100
        // ms steps.
        RunnerMetricType.CompletionCount -> 0
    }

    /**
     * Builds the navigation destination for the detail screen of the tapped metric type.
     */
    fun metricDetail(metricType: RunnerMetricType): PerformanceMetricDestination = PerformanceMetricDestination(
        performanceMetric = metricType,
    )

    fun markTimestamp() {
        // Reports the Ratings screen to the listener; storedLastUpdated is read from the timestamp
        // source for the same MetricScreen.Ratings key.
        setMetricsTimestamp.onScreenSelected(MetricScreen.Ratings)
    }

    private companion object {
        /**
         * Tween duration in milliseconds for every progress animation.
         */
        const val DURATION = 500
        /**
         * Start delay in milliseconds for the progress card animation.
         */
        const val DELAY = 500
    }
}
