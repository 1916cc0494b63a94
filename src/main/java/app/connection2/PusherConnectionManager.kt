/*
 * Exposes the Pusher connection state as a shared flow that runs only while a user session is
 * authenticated. Each authenticated session starts a callbackFlow that binds a callback, connects,
 * and maps Pusher state changes to Connected or Connecting. A DISCONNECTED change closes that flow
 * with PusherDisconnectedException, which starts a new attempt once the retry timer and
 * connectivity both allow it. Other failures are wrapped in UnexpectedConnectionException, carried
 * through the shared result and rethrown to each collector. A separate listener bound at
 * construction logs every state transition.
 */
package app.connection2

import tracker.ConnectivityTracker
import tracker.ConnectivityTracker.ConnectivityState
import app.flow.AppScope
import app.flow.FlowHelpers
import app.flow.emitAfter
import app.flow.shareResultIn
import logging.Logger
import session.UserSession
import session.UserSessionProvider
import com.brivodor.delivery.shared.lifeline.api.UnexpectedConnectionException
import com.brivodor.delivery.shared.lifeline.impl.pusher.PusherConnectionException
import com.brivodor.delivery.shared.lifeline.impl.pusher.PusherDisconnectedException
import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.isActive

class PusherConnectionManager(
    private val pusher: Pusher,
    scope: AppScope,
    private val connectivityTracker: ConnectivityTracker,
    sessionProvider: UserSessionProvider,
) {

    /**
     * The init block runs before connectionState is initialized, and nothing shown unbinds this
     * listener, so it logs transitions whether or not anyone collects.
     */
    init {
        bindConnectionListener()
    }

    /**
     * flatMapLatest cancels the running connection when the session changes, which disconnects
     * Pusher in awaitClose. Sharing keeps one upstream for all collectors, keeps it alive for 5000
     * ms after the last one leaves, and the zero replay expiration clears the replayed result as
     * soon as sharing stops.
     */
    val connectionState: Flow<PusherConnectionState> =
        sessionProvider.session
            .flatMapLatest { session ->
                when (session) {
                    // Emits nothing, so no Pusher connection is opened while signed out.
                    UserSession.Unauthenticated -> emptyFlow()
                    is UserSession.AuthenticatedSession -> pusherConnection()
                }
            }
            .shareResultIn(
                scope,
                SharingStarted.WhileSubscribed(5000, 0),
                replay = 1,
            )
            // Rethrows a failure captured by the shared flow
            .map { sharedResult ->
                sharedResult.getOrThrow()
            }

    private fun bindConnectionListener() {
        pusher.connection.bind(
            ConnectionState.ALL,
            ConnectionStateListener(),
        )
    }

    private fun pusherConnection(): Flow<PusherConnectionState> {
        return attemptRecovery(
            callbackFlow {
                Logger.log("Initiating new pusher connection")
                // The callback needs the producer to send states or close the flow, and the Pusher
                // instance to pass along in Connected.
                val callback: ConnectionEventListener = PusherConnectionCallback(this, pusher)
                pusher.connection.bind(ConnectionState.ALL, callback)
                pusher.connect()

                // Suspends until the flow is closed or cancelled, including the close from a
                // DISCONNECTED change, so each attempt unbinds its callback before a retry binds a
                // new one.
                awaitClose {
                    Logger.log("Pusher connection was cancelled. Disconnecting...")
                    pusher.connection.unbind(ConnectionState.ALL, callback)
                    pusher.disconnect()
                }
            },
        )
            .catch { throwable ->
                throw UnexpectedConnectionException(throwable)
            }
            .onEach {
                Logger.log("Connection state is now $it")
            }
    }

    /**
     * combine emits only after both the timer flow and waitForConnectivity have each emitted once,
     * so the retry waits for whichever comes later; the result is always true.
     */
    private suspend fun retryWithConnectivityAfter(
        timeoutMillis: Long,
    ): Boolean {
        // Waits for both the timeout and connectivity before retrying
        return FlowHelpers.first(
            combine(
                emitAfter(timeoutMillis),
                connectivityTracker.waitForConnectivity(),
            ) { _, _ ->
                true
            },
        )
    }

    /**
     * Emits a single Unit at the first Available or Connected status and then completes, skipping
     * every other status.
     */
    private fun ConnectivityTracker.waitForConnectivity(): Flow<Unit> {
        return connectivityStatus
            .filter { state ->
                state == ConnectivityState.Available || state == ConnectivityState.Connected
            }
            .take(1)
            .map { }
    }

    private class PusherConnectionCallback(
        private val producer: ProducerScope<PusherConnectionState>,
        private val pusher: Pusher,
    ) : ConnectionEventListener {
        override fun onConnectionStateChange(change: ConnectionStateChange) {
            // Callbacks can still arrive after the flow is cancelled; returning early avoids
            // sending into or closing a finished channel.
            if (!producer.coroutineContext.isActive) {
                return
            }

            when (change.currentState) {
                ConnectionState.CONNECTED -> {
                    // trySendBlocking blocks the Pusher callback thread while the channel buffer
                    // is full instead of dropping the state.
                    producer.trySendBlocking(PusherConnectionState.Connected(pusher))
                }

                ConnectionState.DISCONNECTED -> {
                    // Closing with this exception ends the current attempt, and it is the only
                    // cause attemptRecovery retries.
                    producer.close(PusherDisconnectedException())
                }

                else -> {
                    // Every other state, such as CONNECTING or DISCONNECTING, is reported as
                    // Connecting.
                    producer.trySendBlocking(PusherConnectionState.Connecting)
                }
            }
        }

        /**
         * Errors are only logged and do not close the producer.
         */
        override fun onError(
            message: String,
            code: String?,
            e: Exception?,
        ) {
            Logger.error(
                PusherConnectionException(code, message, e),
                "pusherConnection:onError: code: $code - $message",
            )
        }
    }

    /**
     * Logs the previous and current state of each transition; its onError is empty.
     */
    private class ConnectionStateListener : ConnectionEventListener {
        override fun onConnectionStateChange(change: ConnectionStateChange) {
            Logger.log(
                "pusher:onConnectionStateChange: " +
                    "${change.previousState} -> ${change.currentState}",
            )
        }

        override fun onError(
            message: String?,
            code: String?,
            e: Exception?,
        ) {

        }
    }

    /**
     * Retries have no limit: each PusherDisconnectedException waits in retryWithConnectivityAfter,
     * while any other cause stops retrying and propagates.
     */
    private fun attemptRecovery(flow: Flow<PusherConnectionState>): Flow<PusherConnectionState> {
        return flow.retryWhen { cause, _ ->
            if (cause is PusherDisconnectedException) {
                retryWithConnectivityAfter(5000)
            } else {
                /* Not pusher error, so don't attempt to recover. */
                false
            }
        }
    }

}
