/*
 * Maps a metrics screen to its timestamp DataStore key: one key per metric type name, or one fixed
 * key for ratings.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import elite.metrics.MetricScreen

fun MetricScreen.dataStoreKey() = when (this) {
    is MetricScreen.Metric -> EliteDataStoreKeys.timestampMetricKey(metricType.name)
    MetricScreen.Ratings -> EliteDataStoreKeys.updateTimestampRatingsScreen
}
