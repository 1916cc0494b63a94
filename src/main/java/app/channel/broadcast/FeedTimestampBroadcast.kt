/*
 * Carries a channel and a timestamp, and when invoked on an ExitCommand passes both to its
 * onTimestampChanged.
 */
package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel

internal class FeedTimestampBroadcast(private val channel: BaseChannel, private val timestamp: Long) : ((ExitCommand) -> Unit) {

    override fun invoke(broadcaster: ExitCommand) {
        broadcaster.onTimestampChanged(channel, timestamp)
    }
}
