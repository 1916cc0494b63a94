/*
 * A threshold value paired with whether it is approved.
 */
package elite.metrics

data class RunnerMetricThreshold(
    val approved: Boolean,
    val value: Float,
) {
}
