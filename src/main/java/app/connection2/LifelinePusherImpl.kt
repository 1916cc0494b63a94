package app.connection2

import app.flow.AppScope
import app.lifeline.ChannelSubscriber
import app.lifeline.ChannelUnsubscriptionDelayConfig
import app.lifeline.RealtimeMessage
import com.brivodor.delivery.shared.lifeline.api.ChannelAuthorizationException
import com.pusher.client.Pusher
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.time.Instant

/**
 * Realtime channels over Pusher. While connected, each subscription binds the message type on the
 * channel (private channels, "private-...", go through the channel authorizer) and maps each event
 * to a [RealtimeMessage]. A channel is left only once its last message flow has been gone for the
 * channel unsubscription delay; one message flow is shared between collectors until the last one
 * has been gone for the message-flow delay.
 */
class LifelinePusherImpl(
    private val connectionManager: PusherConnectionManager,
    private val scope: AppScope,
    private val moshi: Moshi,
) : ChannelSubscriber {
    private val bindings = HashMap<String, Int>()
    private val pendingUnsubscriptions = HashMap<String, Job>()
    private val sharedFlows = HashMap<Pair<String, String>, Flow<RealtimeMessage>>()

    override fun <T> subscribe(
        channel: String,
        messageType: String,
        unsubscriptionDelayConfig: ChannelUnsubscriptionDelayConfig,
        mapper: (RealtimeMessage) -> T,
    ): Flow<T> {
        val messages = synchronized(sharedFlows) {
            sharedFlows.getOrPut(channel to messageType) {
                connectionManager.connectionState
                    .flatMapLatest { state ->
                        when (state) {
                            PusherConnectionState.Connecting -> emptyFlow()
                            is PusherConnectionState.Connected ->
                                channelMessages(state.pusher, channel, messageType, unsubscriptionDelayConfig)
                        }
                    }
                    .shareIn(
                        scope,
                        SharingStarted.WhileSubscribed(
                            unsubscriptionDelayConfig.messageFlowUnsubscriptionDelay.inWholeMilliseconds,
                            0,
                        ),
                    )
            }
        }
        return messages.map(mapper)
    }

    private fun channelMessages(
        pusher: Pusher,
        channelName: String,
        messageType: String,
        delayConfig: ChannelUnsubscriptionDelayConfig,
    ): Flow<RealtimeMessage> = callbackFlow {
        val listener = object : PrivateChannelEventListener {
            override fun onEvent(event: PusherEvent) {
                trySend(toMessage(channelName, event))
            }

            override fun onSubscriptionSucceeded(channelName: String) {}

            override fun onAuthenticationFailure(message: String?, e: Exception?) {
                close(ChannelAuthorizationException(message, e))
            }
        }
        val channel = bind(pusher, channelName, messageType, listener)
        awaitClose {
            channel.unbind(messageType, listener)
            release(pusher, channelName, delayConfig)
        }
    }

    private fun bind(
        pusher: Pusher,
        channelName: String,
        messageType: String,
        listener: PrivateChannelEventListener,
    ): Channel = synchronized(bindings) {
        pendingUnsubscriptions.remove(channelName)?.cancel()
        bindings[channelName] = (bindings[channelName] ?: 0) + 1
        val channel: Channel = if (channelName.startsWith("private-")) {
            pusher.getPrivateChannel(channelName) ?: pusher.subscribePrivate(channelName)
        } else {
            pusher.getChannel(channelName) ?: pusher.subscribe(channelName)
        }
        channel.bind(messageType, listener)
        channel
    }

    private fun release(pusher: Pusher, channelName: String, delayConfig: ChannelUnsubscriptionDelayConfig) {
        synchronized(bindings) {
            val remaining = (bindings[channelName] ?: 1) - 1
            if (remaining > 0) {
                bindings[channelName] = remaining
                return
            }
            bindings.remove(channelName)
            pendingUnsubscriptions[channelName] = scope.launch {
                delay(delayConfig.channelUnsubscriptionDelay)
                synchronized(bindings) {
                    if (bindings.containsKey(channelName)) return@launch
                    pendingUnsubscriptions.remove(channelName)
                }
                pusher.unsubscribe(channelName)
            }
        }
    }

    /**
     * The event data is handed on as the payload; its "sent_at" (ISO-8601), when present, gives
     * the time the message was sent, else the time it arrived.
     */
    private fun toMessage(channelName: String, event: PusherEvent): RealtimeMessage {
        val sentAt = try {
            event.data
                ?.let { moshi.adapter(Map::class.java).fromJson(it) }
                ?.get("sent_at")
                ?.let { Instant.parse(it.toString()) }
        } catch (e: Exception) {
            null
        }
        return RealtimeMessage(
            type = event.eventName,
            sentAt = sentAt ?: Instant.now(),
            channel = channelName,
            payload = event.data,
        )
    }
}
