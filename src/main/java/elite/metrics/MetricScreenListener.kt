/*
 * Callback that is notified with the MetricScreen that was selected.
 */
package elite.metrics

interface MetricScreenListener {
    fun onScreenSelected(screen: MetricScreen)

}
