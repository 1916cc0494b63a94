package app.connection

import app.command.ApiRequest
import app.command.CommandFactory
import app.command2.ErrorCommand
import app.command2.LoginCommand2
import app.command2.ReceiveSbCommand
import app.command2.SendbirdCommand
import app.chat.log.Logger
import app.json.PerfTracer
import connection.websocket.WebSocketListener
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.InternalLogLevel
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.ws.WebSocketClient
import event.dispatch.EventDispatcher

/**
 * A handler for delivering command
 *
 * @property context connection context
 * @property apiClient a client for delivering API requests
 * @property wsClient a client for delivering WebSocket requests
 * @property eventDispatcher a dispatcher for the received command
 * @property commandFactory a factory for parsing the received command
 */
class ConnectionHandler(
    private val context: ConnectionManager,
    private val apiClient: ApiClient,
    private val wsClient: WebSocketClient,
    private val eventDispatcher: EventDispatcher,
    private val commandFactory: CommandFactory,
) : WebSocketListener {
    /**
     * Built on first access by whichever callback or call reaches it first. Kotlin's default lazy
     * is synchronized, so every thread shares one AckMap.
     */
    private val lazyRequestHandler = lazy { AckMap(context) }
    private val requestHandler by lazyRequestHandler

    init {
        PerfTracer.trace("cr1")
        wsClient.V(this)
        PerfTracer.trace("cr2")
    }

    private fun logCommand(command: ReceiveSbCommand, data: String) {
        if (command is LoginCommand2.LoginSuccessCommand) {
            // The raw LOGI payload is not logged; only selected fields are.
            val loginDetail =
                "user=${command.user}, loginInfo=${command.loginInfo}"
            Logger.log(
                PredefinedTag.CONNECTION,
                InternalLogLevel.DEBUG to "Socket receive: LOGI: {$loginDetail)",
                InternalLogLevel.INTERNAL to "LOGI succeeded(command: ${command.payload})"
            )
        } else {
            Logger.log(
                PredefinedTag.CONNECTION,
                InternalLogLevel.DEBUG to "Socket receive: $data",
                InternalLogLevel.DEV to "Socket command parsed to (command: ${command.javaClass.simpleName})"
            )
        }
    }

    override fun onOpened(webSocketId: String, dnsLookUpResult: DnsLookUpResult?) {
        // no-op
    }

    override fun onMessage(webSocketId: String, payload: String) {
        // A payload the factory cannot parse is dropped here, with no log and no dispatch.
        val command = commandFactory.parse(payload) ?: return

        val recvLog: String? = "Recv: ${command.commandType.name}"
        Logger.debug(recvLog ?: "Command: $command")

        logCommand(command, payload)

        // Error commands never reach the dispatcher. One without a request id is only logged.
        if (command is ErrorCommand) {
            // Ack response for request
            command.requestId?.let { requestId ->
                requestHandler.onError(requestId, command.exception)
            }

        } else {
            // The ack map is consulted only for types that need an ack, and the request queue only
            // if the map did not claim the command. A command counted as handled is not
            // dispatched.
            val ackHandled =
                command.commandType.isAckRequired() &&
                        (
                                requestHandler.onAckReceived(command) ||
                                        context.requestQueue.isPending(command.requestIdInPayload)
                                )
            Logger.debug(
                "command: [${command.commandType}]: ackHandled=$ackHandled, " +
                        "${context.requestQueue.isPending(command.requestIdInPayload)}"
            )

            if (!ackHandled) {
                // While the context is inactive, every non-ack command except LoginCommand2 is
                // dropped.
                if (!context.isActive && command !is LoginCommand2) {
                    Logger.debug("Discard the command[${command.javaClass.simpleName}] because app is in background")
                } else {
                    eventDispatcher.dispatch(command)
                }
            }
        }
    }

    override fun onClosed(webSocketId: String, unexpectedly: Boolean, e: SendbirdException) {
        // Pending acks are resolved before pooled HTTP connections are evicted. The same path runs
        // whatever `unexpectedly` and the exception say.
        requestHandler.onSocketDisconnected()
        resetConnection()
    }

    override fun onError(
        webSocketId: String,
        unexpectedly: Boolean,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException
    ) {
        // Same teardown as onClosed, so a failed socket and a closed socket leave the same state.
        requestHandler.onSocketDisconnected()
        resetConnection()
    }

    /**
     * Starts a new session for connection
     *
     */
    fun startSession() {
        // Clears HTTP calls, pooled connections and pending socket acks, so nothing waiting from
        // before this call stays tracked.
        apiClient.cancelAll()
        apiClient.evictConnections()
        requestHandler.cancelAll()
    }

    /**
     * Resets connections to make them reestablished.
     *
     */
    fun resetConnection() {
        apiClient.evictConnections()
    }

    /**
     * Sends an API request for the given session key
     *
     * @param request an API request
     * @param sessionKey a session key of the current session
     * @return API response json object
     */
    @Throws(SendbirdException::class)
    fun callApi(request: ApiRequest, sessionKey: String?): JsonObject {
        return apiClient.send(request, sessionKey)
    }

    /**
     * Delivers a command over a WebSocket connection and expects an Ack if it requires.
     *
     * @param command command to send
     * @param handler result handler for the request ack
     */
    fun sendCommand(command: SendbirdCommand, handler: ResultCallback<ReceiveSbCommand>?) {
        // The handler is registered before sending so an ack that arrives at once can find it.
        // With no handler, or no ack expected, nothing is tracked.
        if (command.commandType.isAckRequired() && command.isAckExpected && handler != null) {
            requestHandler.addPending(command, handler)
        }
        try {
            wsClient.n(command)
        } catch (e: SendbirdException) {
            // A send failure goes to the handler, if one was registered, instead of propagating.
            // Other exception types still propagate.
            requestHandler.onError(command.requestId, e)
        }
    }
}
