/*
 * Navigation route that carries the chosen RunnerMetricType to the metric screen, where
 * EliteRatingNavigation pairs it with PerformanceMetricFragment.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer for this route, so RunnerMetricType must be
 * serializable too; the defaults make it a child route without toolbar.
 */
@Serializable
internal data class PerformanceMetricDestination(
    val performanceMetric: RunnerMetricType,
    override val navDestinationType: NavDestinationType = NavDestinationType.Child,
    override val showToolbar: Boolean = false,
) : NavRoute
