package app.lifeline

import com.brivodor.delivery.shared.lifeline.api.ChannelAuthorizationException
import com.brivodor.delivery.shared.lifeline.api.UnexpectedConnectionException
import kotlinx.coroutines.flow.Flow

/**
 * subscribe to real time channel
 */
interface ChannelSubscriber {
    /**
     * subscribe to a real time channel
     * @param mapper map the [RealtimeMessage] in to something useful
     * @return a [Flow] of [T]
     */
    @Throws(ChannelAuthorizationException::class, UnexpectedConnectionException::class)
    fun <T : Any?> subscribe(
        channel: String,
        messageType: String,
        unsubscriptionDelayConfig: ChannelUnsubscriptionDelayConfig,
        mapper: (RealtimeMessage) -> T,
    ): Flow<T>
}
