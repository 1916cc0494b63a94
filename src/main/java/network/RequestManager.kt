package network

import app.chat.log.Logger
import app.command.ApiRequest
import app.command.Command as EventCommand
import connection.event.ConnectingEvent as ClearCommand
import connection.event.AuthenticatedCommand as ConnectCommand
import connection.event.DisconnectedEvent as DisconnectCommand
import connection.event.ReconnectingEvent as LazyCommand
import connection.event.LoggedInEvent as LoginCommand
import connection.event.LogoutEvent as LogoutCommand
import app.lifecycle.RefreshStateCommand as PauseCommand
import connection.event.ReconnectingFromLoggedInEvent as ReconnectCommand
import connection.event.IdleEvent as ShutdownCommand
import connection.event.LoggedInEvent as SyncCommand
import app.command2.ReceiveSbCommand
import app.command2.SendbirdCommand
import app.connection.ConnectionHandler
import app.connection.ResultCallback
import app.json.ApiResponse
import app.json.ExecutorProvider
import app.json.PerfTracer
import app.json.submitSafely
import app.network.OkHttpRequest
import app.sendbird.connection.ConnectionManager
import app.sendbird.connection.SessionHandle
import app.session.SessionRefreshFailed
import app.session.SessionRefreshError
import app.session.SessionRefreshResult
import app.session.SessionRefreshed
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.network.client.OkHttpType
import event.dispatch.CommandListener
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import app.message2.BaseMessage

/**
 * Sends web socket commands through wsCommandQueue and API requests through apiCommandQueue, and
 * tracks request IDs in flight so containsRequestId can answer for them.
 */
internal class RequestManager(
    private val context: ConnectionManager,
    private val commandRouter: ConnectionHandler,
    private val sessionInterface: SessionHandle,
    private val wsCommandQueue: CommandQueue = CommandQueue(context),
    private val apiCommandQueue: CommandQueue = CommandQueue(context),
) : RequestQueue, Nc.c_2, CommandListener {
    /**
     * Up to five API requests and fallbacks run at the same time. Each of them may block while
     * waiting for the API queue or for a session refresh.
     */
    private val apiExecutor: ExecutorService = ExecutorProvider.newFixedExecutor(5, "rq-at")
    /**
     * A single thread keeps web socket commands in the order they were submitted. A command
     * waiting in awaitLive also holds back every command behind it.
     */
    private val commandExecutor: ExecutorService = ExecutorProvider.newSingleExecutor("rq-wt")
    private var reconnectHandler: (() -> Unit)? = null
    @Volatile
    private var lazyMode: Boolean = false
    /**
     * This set is read and written from caller threads and from both executors, so a concurrent
     * set is used.
     */
    private val pendingRequestIds = CopyOnWriteArraySet<String>()

    init {
        PerfTracer.mark("rq1")
        // The API queue starts live, so requests are not held before the first ConnectCommand
        // arrives.
        apiCommandQueue.setLive(true)
        PerfTracer.mark("rq2")
    }

    private fun addRequestId(requestId: String): Boolean {
        val added = pendingRequestIds.add(requestId)
        Logger.devFormatted("add requestId: %s", requestId)
        return added
    }

    private fun removeRequestId(requestId: String): Boolean {
        val removed = pendingRequestIds.remove(requestId)
        Logger.devFormatted("remove requestId: %s", requestId)
        return removed
    }

    /**
     * Invokes the reconnect handler if the web socket is available, the session is open and the context is active.
     */
    private fun reconnectIfDisconnected2() {
        Logger.devFormatted("++ reconnectIfDisconnected(), isAvailableWebSocket=${sessionInterface.isConnecting}")
        if (!sessionInterface.isConnecting) {
            return
        }
        if (sessionInterface.isOpen && context.isActive) {
            reconnectHandler?.invoke()
        }
    }

    /**
     * Send [command] using the command router, retrying with a fallback HTTP request if necessary.
     *
     * @param lazy Whether the command may be sent lazily.
     * @param responseHandler Method to receive the [ApiResponse] of the command.
     * @param command The command to send.
     */
    private fun sendCommand(
        lazy: Boolean,
        responseHandler: ResultCallback<ReceiveSbCommand>?,
        command: SendbirdCommand,
    ) {
        // The caller's lazy flag only counts while lazyMode is off. With lazy=true and
        // lazyMode=false, isLazy is true. With lazyMode=true, every command is treated as
        // non-lazy.
        val isLazy = !lazyMode && lazy
        // If the command is not lazy, and the command queue is not live, fail the command.
        // Failure to queue or send the command will not perform a fallback.
        if (!isLazy && !wsCommandQueue.isLive()) {
            if (responseHandler != null) {
                val exception = SendbirdConnectionClosedException("Trying to send a non-lazy command when commandQueue is not live.")
                Logger.warn(exception.message)
                responseHandler.onResult(ApiResponse.Failure(exception))
            }
            return
        }

        // Liveness is checked again after this wait. Only that second check falls back to the API.
        wsCommandQueue.awaitLive(isLazy)

        // If the command queue is still not live, send a fallback.
        if (!wsCommandQueue.isLive()) {
            sendFallback(SendbirdConnectionRequiredException("CommandQueue is not live when trying to send a command.(${command.payload})"), command, responseHandler)
            return
        }

        // If the command requires a session key, and the session is not open, do not send the command.
        // This type of failure will not perform a fallback.
        if (command.isSessionKeyRequired && !sessionInterface.isOpen) {
            if (responseHandler != null) {
                val exception =
                    SendbirdConnectionRequiredException("Connection is not setup properly when trying to send a command.(${command.payload})")
                Logger.warn(exception.message)
                responseHandler.onResult(ApiResponse.Failure(exception))
            }
            return
        }

        // A Success is passed on unchanged and a Failure goes to the fallback. No other response
        // type reaches responseHandler.
        commandRouter.sendCommand(command) { response ->
            if (response is ApiResponse.Success) {
                responseHandler?.onResult(response)
            } else if (response is ApiResponse.Failure) {
                sendFallback(response.exception, command, responseHandler)
            }
        }
    }

    /**
     * Sends the [request] and returns its response.
     * If a [requestId] is provided, that ID will be removed from the internal set of request IDs if an error is returned.
     *
     * @param request The [ApiRequest] to be sent to the API server.
     * @param requestId Optional: The request ID used to correlate this [request].
     * @return A [ApiResponse] containing the [JsonObject] response of the [request] if successful, or a [SendbirdException] otherwise.
     */
    private fun sendApiRequestTask(request: ApiRequest, requestId: String?): ApiResponse<JsonObject> {
        // Success values are re-wrapped with asJsonObject. On success the request ID stays in the
        // set; only a failure removes it here.
        val response = sendApiRequest(request)
        return if (response is ApiResponse.Success) {
            ApiResponse.Success(response.value.asJsonObject)
        } else {
            if (requestId != null) {
                removeRequestId(requestId)
            }
            response
        }
    }

    /**
     * Sends the [request] and passes its response to [responseHandler].
     * If a [requestId] is provided, that ID will be removed from the internal set of request IDs if an error is returned.
     *
     * @param request The [ApiRequest] to be sent to the API server.
     * @param responseHandler Method to receive the [ApiResponse] of the [request].
     * @param requestId Optional: The request ID used to correlate this [request].
     */
    private fun sendApiRequestWithHandler(
        request: ApiRequest,
        responseHandler: ResultCallback<JsonObject>?,
        requestId: String?,
    ) {
        val response = sendApiRequest(request)
        if (response is ApiResponse.Success) {
            responseHandler?.onResult(ApiResponse.Success(response.value.asJsonObject))
        } else {
            if (requestId != null) {
                removeRequestId(requestId)
            }
            responseHandler?.onResult(response)
        }
    }

    /**
     * Send the [request] to the API server, handling session refreshes and retries.
     *
     * @param request The [ApiRequest] to be sent to the API server.
     * @return A [ApiResponse] containing the [JsonObject] response of the [request] if successful, or a [SendbirdException] otherwise.
     */
    @Suppress("LongMethod")
    private fun sendApiRequest(request: ApiRequest): ApiResponse<JsonObject> {
        Logger.debug("sendApiRequest. isSessionKeyRequired: ${request.isCacheable}, hasSessionKey: ${sessionInterface.isOpen}")

        // Simulated internet failure: the request is not sent.
        if (context.isReconnectScheduled || request.path == context.sessionKey) {
            val e = SendbirdNetworkException("Mock internet failure when sending a request. (${request.path})")
            Logger.warn(e.message)
            return ApiResponse.Failure(e)
        }

        // PauseCommand turns the API queue off. Retryable requests sent in that state wait here,
        // and other requests go straight on.
        if (request.isRetryable) {
            apiCommandQueue.awaitLive(true)
        }

        // If the request requires a session key, and the session is not open, do not send the request.
        // This type of failure will not perform a fallback.
        val skip = request.isCacheable &&
            !sessionInterface.isOpen &&
            (request.headers["Session-Key"] == null || !sessionInterface.isReady)
        if (skip) {
            val exception = SendbirdConnectionRequiredException("Can't send a request (${request.path}) when the user is logged out.")
            Logger.warn(exception.message)
            return ApiResponse.Failure(exception)
        }

        try {
            // Send the request.
            val response = commandRouter.callApi(request, sessionInterface.sessionKey)
            return ApiResponse.Success(response)
        } catch (e: SendbirdException) {
            Logger.devFormatted("api exception: $e")

            // If the error is not loggable, return it immediately. Do not attempt to handle session refreshes for unsupported or non-session-associated requests.
            if (!request.isLoggable || !request.isCacheable) {
                return ApiResponse.Failure(e)
            }

            // If the error is not session-related, return it immediately.
            if (!SendbirdException.b.b(e.a())) {
                return ApiResponse.Failure(e)
            }

            // get() blocks the executor thread, or the caller's thread for sendApiRequestSync,
            // until the refresh finishes. Any error while waiting becomes a SessionRefreshFailed
            // with code 800502.
            val result: SessionRefreshResult? = try {
                // Poll a session refresh future, waiting for the session refresh to complete if needed.
                sessionInterface.getPendingResult(e.a())?.get()
            } catch (ex: Exception) {
                Logger.debug("handleSessionRefresh().get() error: $ex")
                SessionRefreshFailed(
                    SendbirdException(
                        ex,
                        800502,
                    ),
                )
            }

            Logger.warn("Session key refreshed: $result")
            return when {
                // Without a refresh result, the original API error is returned.
                result == null -> ApiResponse.Failure(e)
                // The retry goes through this same method, so a further session error there can
                // start another refresh.
                result is SessionRefreshed -> {
                    Logger.debug("Session key has been changed. Request api again")
                    // Retry the request with the newly-issued session key.
                    sendApiRequest(request)
                }
                result is SessionRefreshError -> ApiResponse.Failure(result.exception)
                else -> ApiResponse.Failure((result as SessionRefreshFailed).exception)
            }
        }
    }

    /**
     * Attempt to send the command again using a fallback method (through the API).
     *
     * @param cause The SendbirdException that prompted the fallback.
     * @param reqCommand The command that failed, and is to be executed using a fallback if available.
     * @param responseHandler Method to receive the [ApiResponse] of the fallback attempt.
     */
    private fun sendFallback(
        cause: SendbirdException,
        reqCommand: SendbirdCommand,
        responseHandler: ResultCallback<ReceiveSbCommand>?,
    ) {
        Logger.devFormatted("sendFallback. command: [${reqCommand.commandType}], fallback: ${reqCommand.getFallbackHandler()}, cause: $cause")
        // The request ID is registered before the fallback is queued, so containsRequestId is
        // already true while it runs. Only a failed fallback removes it.
        val fallbackApiHandler = reqCommand.getFallbackHandler()
        // If a fallback handler is defined, and the exception is eligible for a fallback, execute the fallback.
        // Otherwise, immediately return the exception as a failure.
        if (fallbackApiHandler != null && BaseMessage.e().contains(cause.a())) {
            addRequestId(reqCommand.requestId)
            apiExecutor.submitSafely {
                try {
                    val receivedSbCommand = fallbackApiHandler.execute()
                    // An ack-required command that comes back with a null or empty request ID gets
                    // one assigned before it is delivered.
                    if (receivedSbCommand.commandType.isAckRequired && (receivedSbCommand.requestId == null || receivedSbCommand.requestId?.isEmpty() == true)) {
                        receivedSbCommand.ensureRequestId()
                    }
                    responseHandler?.onResult(ApiResponse.Success(receivedSbCommand))
                } catch (e: SendbirdException) {
                    Logger.debug("fallback api exception: $e, e cause: ${e.cause}, cause: $cause, networkConnected: ${context.isNetworkConnected}, reqCommand: $reqCommand")
                    removeRequestId(reqCommand.requestId)
                    // If the fallback failed on I/O while the network is down, the original cause
                    // is reported instead of the fallback's error. Both fallback failures pass
                    // true, unlike the plain failure below.
                    if (e.cause is IOException && !context.isNetworkConnected) {
                        responseHandler?.onResult(
                            ApiResponse.Failure(
                                cause,
                                true,
                            ),
                        )
                    } else {
                        responseHandler?.onResult(ApiResponse.Failure(e, true))
                    }
                }
            }
        } else {
            responseHandler?.onResult(ApiResponse.Failure(cause))
        }
    }

    override fun containsRequestId(requestId: String): Boolean {
        return pendingRequestIds.contains(requestId)
    }

    override fun requestAsync(
        request: ApiRequest,
        requestId: String?,
        responseHandler: ResultCallback<JsonObject>?,
    ) {
        Logger.devFormatted("Request: ${request.path} (request: $request). requestId: $requestId")
        // A reconnect may be triggered before the request is queued.
        reconnectIfDisconnected2()
        // The ID is added before submission, so containsRequestId sees it even before the request
        // starts.
        requestId?.let { addRequestId(it) }
        apiExecutor.submitSafely {
            sendApiRequestWithHandler(request, responseHandler, requestId)
        }
    }

    override fun submitApiRequest(
        request: ApiRequest,
        requestId: String?,
    ): Future<ApiResponse<JsonObject>> {
        Logger.devFormatted("send(request: $request). requestId: $requestId")
        reconnectIfDisconnected2()
        requestId?.let { addRequestId(it) }
        // This uses plain submit, so an exception thrown by the task surfaces from Future.get.
        return apiExecutor.submit(Callable { sendApiRequestTask(request, requestId) })
    }

    override fun send(request: ApiRequest, callback: (ApiResponse<JsonObject>) -> Unit) =
        requestAsync(request, null) { callback(it) }

    override fun send(request: ApiRequest, requestId: String?): Future<ApiResponse<JsonObject>> =
        submitApiRequest(request, requestId)

    override fun isPending(requestId: String): Boolean = containsRequestId(requestId)

    override fun setReconnectHandler(reconnect: () -> Unit) {
        this.reconnectHandler = reconnect
    }

    override fun sendApiRequestSync(request: ApiRequest): ApiResponse<JsonObject> {
        return sendApiRequest(request)
    }

    /**
     * completionHandler runs after every branch, including command types that match none of them.
     */
    override fun handleCommand(command: EventCommand, completionHandler: () -> Unit) {
        when (command) {
            is ConnectCommand -> {
                // Only LoginCommand and ReconnectCommand make the web socket queue live. Other
                // ConnectCommands leave it as it was.
                if (command is LoginCommand || command is ReconnectCommand) {
                    wsCommandQueue.setLive(true)
                }
                apiCommandQueue.setLive(true)
                lazyMode = false

                // Submit a request on each HTTP client type after connecting.
                if (command is LoginCommand || command is SyncCommand) {
                    submitApiRequest(OkHttpRequest<JsonObject>(OkHttpType.DEFAULT))
                    if (context.isCachingEnabled) {
                        submitApiRequest(OkHttpRequest<JsonObject>(OkHttpType.BACK_SYNC))
                    }
                }
            }
            is DisconnectCommand, ShutdownCommand, is ClearCommand, is LogoutCommand -> {
                wsCommandQueue.setLive(true)
                apiCommandQueue.setLive(true)
                lazyMode = false
                // ClearCommand also drops all tracked request IDs and queued web socket commands
                // before calling startSession.
                if (command is ClearCommand) {
                    pendingRequestIds.clear()
                    wsCommandQueue.clear()
                    commandRouter.startSession()
                }
            }
            is PauseCommand -> {
                // Only the API queue is paused. Web socket commands are unaffected.
                apiCommandQueue.setLive(false)
            }
            is LazyCommand -> {
                apiCommandQueue.setLive(true)
                lazyMode = command.lazyCallNotAllowed
                commandRouter.resetConnection()
            }
        }
        completionHandler()
    }

    /**
     * Send the [command] to the server using an internal executor, with optional support for 'lazy' sends.
     *
     * @param lazy Whether the command may be sent lazily.
     * @param command The command to send.
     * @param responseHandler Method to receive the [ApiResponse] of the command.
     */
    override fun sendWsCommand(
        lazy: Boolean,
        command: SendbirdCommand,
        responseHandler: ResultCallback<ReceiveSbCommand>?,
    ) {
        Logger.devFormatted("Send: ${command.commandType}${command.payload} (lazy: $lazy)")
        // Returns at once. The outcome reaches responseHandler only, from the executor thread or
        // from a fallback thread.
        commandExecutor.execute {
            sendCommand(lazy, responseHandler, command)
        }
    }
}
