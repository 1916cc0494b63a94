package app.connection2

import com.pusher.client.Pusher

/**
 * Where the realtime connection stands: connecting, or connected through the given pusher.
 */
sealed class PusherConnectionState {
    object Connecting : PusherConnectionState() {
        override fun toString(): String = "Connecting"
    }

    class Connected(val pusher: Pusher) : PusherConnectionState() {
        override fun toString(): String = "Connected"
    }
}
