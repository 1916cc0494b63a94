package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.annotation.DrawableRes
import app.state2.UiState
import app.text.UiText
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType
import androidx.compose.animation.core.AnimationSpec
import user.UserProfileImage

/**
 * Screen state with four fixed metrics. Display values arrive as formatted text, so no number
 * formatting happens here.
 */
internal data class RunnerMetricsUiState (
    @param:DrawableRes val appBarIcon: Int,
    val fullName: String,
    val totalFavors: UiText?,
    val profileImageUrl: UserProfileImage?,
    val calculatedDate: String?,
    val acceptanceRate: Metric,
    val completionRate: Metric,
    val runnerRating: Metric,
    val completionCount: Metric,
    val ratingStatusCard: RatingStatusCard?,

    /**
     * The current state of the Elite Modal Status.
     */
    val eliteModalStatus: UiState<EliteModalStatus?>
) {

    /**
     * One metric row. currentValue is text while progress is a raw Float, so nothing here checks
     * that the two agree.
     */
    data class Metric (
        val metricType: RunnerMetricType,
        @param:DrawableRes val icon: Int,
        val title: UiText,
        val description: UiText,
        val currentValue: String,
        val progress: Float?,
        val eliteRunnerInfo: EliteRunnerInfo?,

        /**
         * The animation spec to use when animating the progress value.
         */
        val progressAnimationSpec: AnimationSpec<Float>?
    ) {

        /**
         * hasMetThreshold is stored rather than derived, because eliteValue and currentValue are
         * strings with no numbers to compare.
         */
        data class EliteRunnerInfo(
            /**
             * The threshold the current value is measured against,
             *   or `null` if the metric has no threshold.
             */
            val threshold: Float?,

            val hasMetThreshold: Boolean,

            val eliteValue: String,

            /**
             * Optional subtext to display with the current value.
             */
            val currentValueSubtext: String?
        )
    }
}
