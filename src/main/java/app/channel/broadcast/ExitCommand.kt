package app.channel.broadcast

import com.sendbird.android.channel.BaseChannel

/**
 * A listener for feed-channel events; every member does nothing unless overridden.
 */
abstract class ExitCommand {
    /** The channel's change timestamp moved on. */
    open fun onTimestampChanged(channel: BaseChannel, timestamp: Long) {}
}
