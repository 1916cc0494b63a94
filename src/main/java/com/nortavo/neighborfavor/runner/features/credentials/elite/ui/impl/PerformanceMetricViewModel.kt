/*
 * Shows one runner performance metric, picked from the navigation route, together with its
 * elite-runner threshold and progress. Metrics come from a store loader, are narrowed to the
 * route's metric, and are then combined with a stored timestamp for this metric's screen. The
 * result becomes a UI-state StateFlow that starts idle. The progress animation spec is built only
 * when the response's lastUpdated differs from that stored timestamp, and updateTimestamp reports
 * the screen as selected. openLink tracks an analytics event and then hands a formatted route to a
 * callback.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import org.mobilenativefoundation.store.store5.StoreReadRequest
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import app.flow.FlowHelpers
import app.format.UrlTitleFormatter
import app.state2.UiState
import app.store.async.AsyncStoreLoader
import app.text.UiText
import app.text.resource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.screenIdFrom
import elite.metrics.EliteCredentialsKey
import elite.metrics.MetricScreen
import elite.metrics.MetricScreenListener
import elite.metrics.MetricTimestampSource
import elite.metrics.MetricsRequester
import elite.metrics.RunnerMetric
import elite.metrics.RunnerMetricsResponse
import ui.events.ScreenUrlPressedEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import java.time.Instant
import kotlin.math.roundToInt

internal class PerformanceMetricViewModel(
    private val getRunnerMetrics: MetricsRequester,
    private val webRouteProvider: UrlTitleFormatter,
    private val analyticsTracker: AnalyticsTracker,
    private val savedStateHandle: SavedStateHandle,
    metricsTimestampStream: MetricTimestampSource,
    private val setMetricsTimestamp: MetricScreenListener,
) : ViewModel() {

    /**
     * Read once from the route arguments and fixed for the ViewModel's lifetime; every label,
     * description and metric choice below branches on it.
     */
    private val metric: RunnerMetricType =
        savedStateHandle.toRoute<PerformanceMetricDestination>().performanceMetric

    /**
     * UserIdToMetricsMapper turns a user id into the store read request; refresh() reloads through
     * this same loader, so new data reaches uiState through load().
     */
    private val metricsLoader = AsyncStoreLoader {
        getRunnerMetrics.fetchMetrics(UserIdToMetricsMapper)
    }

    /**
     * combine emits only after both the narrowed metrics flow and the timestamp flow have produced
     * a value, so IdleState stays the value until then.
     */
    val uiState: StateFlow<UiState<PerformanceMetricUiState>> = with(FlowHelpers) {
        mapToIntermediary(
            metricsLoader.load(),
        ).combine(
            metricsTimestampStream.timestampFor(MetricScreen.Metric(metric)),
            transform = ::toUiState,
        ).toStateFlow(
            scope = viewModelScope,
            initialValue = UiState.IdleState,
        )
    }

    fun refresh() {
        metricsLoader.refresh()
    }

    /**
     * Reports this metric's screen to the listener, which can change the stored timestamp that
     * uiState combines with and so affect later animation choice.
     */
    fun updateTimestamp() {
        setMetricsTimestamp.onScreenSelected(MetricScreen.Metric(metric))
    }

    fun openLink(
        destination: WebLinkDestination,
        title: String,
        withRoute: (String) -> Unit,
    ) {
        // Each destination pairs a fixed help URL with its matching analytics event, both tagged
        // with the screen id taken from saved state.
        val (url, event) = when (destination) {
            WebLinkDestination.RunnerRatings -> {
                "https://help.example/articles/ratings" to
                    ScreenUrlPressedEvent.RunnerRatingsUrlPressed(screenId = savedStateHandle.screenIdFrom())
            }
            WebLinkDestination.TipsAndTricks -> {
                "https://help.example/articles/service" to
                    ScreenUrlPressedEvent.TipsTricksUrlPressed(screenId = savedStateHandle.screenIdFrom())
            }
        }

        // The event is tracked before navigation is handed to the caller.
        analyticsTracker(event)

        // Navigation is left to the caller: only the formatted route string built from the URL and
        // title is passed out.
        withRoute(webRouteProvider.formatStrings(url, title))
    }

    /**
     * Only CompletionCount uses days; requireNotNull throws if it is null, though toUiState always
     * passes a rounded number string.
     */
    private fun buildMetricLabel(days: String?): UiText = when (metric) {
        RunnerMetricType.AcceptanceRate -> resource(R.string.label_metric_acceptance_rate)
        RunnerMetricType.CompletionRate -> resource(R.string.label_metric_completion_rate)
        RunnerMetricType.RunnerRating -> resource(R.string.label_metric_runner_rating)
        RunnerMetricType.CompletionCount -> resource(
            R.string.label_metric_favor_count,
            requireNotNull(days),
        )
    }

    private fun buildDescription(evaluationValue: String, eliteThreshold: String): UiText = when (metric) {
        RunnerMetricType.AcceptanceRate -> resource(
            R.string.description_metric_acceptance_rate_elite_runner,
            evaluationValue, eliteThreshold,
        )
        RunnerMetricType.CompletionRate -> resource(
            R.string.description_metric_completion_rate_elite_runner,
            evaluationValue, eliteThreshold,
        )
        RunnerMetricType.RunnerRating -> resource(
            R.string.description_metric_runner_rating_elite_runner,
            evaluationValue, eliteThreshold,
        )
        RunnerMetricType.CompletionCount -> resource(
            R.string.description_metric_completion_count_elite_runner,
            evaluationValue, eliteThreshold,
        )
    }

    /**
     * Bundles current progress, elite threshold, the threshold's approved flag and the formatted
     * value text for the progress section.
     */
    private fun buildEliteProgressInfo(runnerMetric: RunnerMetric) =
        PerformanceMetricUiState.EliteProgressInfo(
            runnerMetric.currentProgress(),
            runnerMetric.eliteThreshold(),
            runnerMetric.eliteRunnerThreshold.approved,
            formatValue(runnerMetric),
        )

    /**
     * A hand-written map: each upstream emission is converted with UiState.map in the collector's
     * coroutine and forwarded, so loading and error states pass through while data is narrowed.
     */
    private fun mapToIntermediary(
        flow: Flow<UiState<RunnerMetricsResponse>>,
    ): Flow<UiState<RunnerMetricIntermediary>> {
        return object : Flow<UiState<RunnerMetricIntermediary>> {

            override suspend fun collect(
                collector: FlowCollector<UiState<RunnerMetricIntermediary>>,
            ) {
                flow.collect(
                    object : FlowCollector<UiState<RunnerMetricsResponse>> {

                        override suspend fun emit(value: UiState<RunnerMetricsResponse>) {
                            collector.emit(value.map(MetricIntermediaryMapper()))
                        }
                    },
                )
            }

            private inner class MetricIntermediaryMapper : (RunnerMetricsResponse) -> RunnerMetricIntermediary {

                override fun invoke(runnerMetrics: RunnerMetricsResponse): RunnerMetricIntermediary {
                    // Exhaustive over the route's metric, picking the one matching field from the
                    // full response.
                    val runnerMetric = when (metric) {
                        RunnerMetricType.AcceptanceRate -> runnerMetrics.acceptanceRate
                        RunnerMetricType.CompletionRate -> runnerMetrics.completionRate
                        RunnerMetricType.RunnerRating -> runnerMetrics.runnerRating
                        RunnerMetricType.CompletionCount -> runnerMetrics.completionCount
                    }
                    return RunnerMetricIntermediary(
                        runnerMetric = runnerMetric,
                        metricTimestamp = runnerMetrics.lastUpdated,
                    )
                }
            }
        }
    }

    private fun toUiState(
        metricModel: UiState<RunnerMetricIntermediary>,
        storedTimestamp: Instant?,
    ): UiState<PerformanceMetricUiState> {
        // The evaluation count threshold is rounded, e.g. 29.6 becomes "30", and that same string
        // feeds both the label's days and the description's evaluation value.
        return metricModel.map { runnerMetricIntermediary ->
            PerformanceMetricUiState(
                runnerMetricIntermediary.runnerMetric.displayCurrentValue(),
                buildMetricLabel(
                    days = runnerMetricIntermediary.runnerMetric.evaluationCountThreshold.value
                        .roundToInt()
                        .toString(),
                ),
                buildDescription(
                    evaluationValue = runnerMetricIntermediary.runnerMetric.evaluationCountThreshold.value
                        .roundToInt()
                        .toString(),
                    eliteThreshold = runnerMetricIntermediary.runnerMetric.displayEliteValue(),
                ),
                buildEliteProgressInfo(runnerMetricIntermediary.runnerMetric),
                buildProgressSpec(runnerMetricIntermediary, storedTimestamp),
            )
        }
    }

    private fun buildProgressSpec(
        runnerMetricIntermediary: RunnerMetricIntermediary,
        storedTimestamp: Instant?,
    ): AnimationSpec<Float>? {
        // A null spec is returned when isDifferent reports the two timestamps as not differing, so
        // already-seen data gets no animation spec.
        return if (isDifferent(runnerMetricIntermediary.metricTimestamp, storedTimestamp)) {
            // A progress of 0.5 gives 0.5 × 900 = 450 ms; a null progress gives a 0 ms tween.
            val progress = runnerMetricIntermediary.runnerMetric.currentProgress()
            // Animation length scales with the progress fraction.
            tween(
                durationMillis = progress?.times(900.0)?.roundToInt() ?: 0,
                easing = ProgressEasing.easing,
            )
        } else {
            null
        }
    }

    /**
     * Keeps the chosen metric together with the response's lastUpdated so buildProgressSpec can
     * compare it with the stored timestamp.
     */
    private data class RunnerMetricIntermediary(
        val runnerMetric: RunnerMetric,
        val metricTimestamp: Instant,
    )

    /**
     * Switches on the metric's own type, not the route's. Rates are rounded, e.g. 87.6 gives "88 /
     * 100"; the rating keeps its raw value, e.g. "4.8 / 5.0"; counts have no formatted value.
     */
    private fun formatValue(runnerMetric: RunnerMetric) = when (runnerMetric.type) {
        RunnerMetricType.AcceptanceRate,
        RunnerMetricType.CompletionRate,
        -> "${runnerMetric.value.roundToInt()} / 100"
        RunnerMetricType.RunnerRating -> "${runnerMetric.value} / 5.0"
        RunnerMetricType.CompletionCount -> null
    }

    private object UserIdToMetricsMapper : (String) -> StoreReadRequest<EliteCredentialsKey> {

        override fun invoke(userId: String): StoreReadRequest<EliteCredentialsKey> {
            // Keyed only by user id; passing false for refresh means the read is not forced to
            // refresh when cached data can serve it.
            return StoreReadRequest.cached(EliteCredentialsKey(userId = userId), false)
        }
    }
}
