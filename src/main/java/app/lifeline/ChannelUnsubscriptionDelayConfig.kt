/*
 * Pairs two durations, one for the channel and one for the message flow, with a five-second preset
 * for both.
 */
package app.lifeline

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class ChannelUnsubscriptionDelayConfig(
    val channelUnsubscriptionDelay: Duration,
    val messageFlowUnsubscriptionDelay: Duration,
) {
    companion object {
        private val DEFAULT = ChannelUnsubscriptionDelayConfig(5.seconds, 5.seconds)
    }
}
