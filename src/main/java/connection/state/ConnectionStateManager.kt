/*
 * Runs a connection state machine. Public calls, WebSocket callbacks, timers and dispatched
 * commands are mostly queued as tasks on eventExecutor, and each task forwards to whichever
 * ConnectionState2 sits in currentState. States get this object as their ConnectionContext and act
 * back through it: they open sockets, start timers, and switch state through changeState, which
 * runs the destroy and create hooks and dispatches the matching event. Socket callbacks are
 * checked against the id returned by the latest tryConnect or tryReconnect, so events from an
 * older socket are dropped. Listener work goes to a second executor, which destroy shuts down only
 * after queued event tasks.
 */
package connection.state

import app.broadcast.ListenerRegistry
import app.chat.log.Logger
import app.command.Command
import app.command2.LoginCommand2 as LoginCommand
import app.json.DelayCalculator
import app.json.Either
import app.json.ExecutorProvider
import app.json.StateTimer
import app.json.executeIfActive
import app.json.submitSafely
import app.sendbird.connection.ConnectionManager
import app.sendbird.connection.SessionHandle
import app.session2.UserSessionManager
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.ws.WebSocketClient
import connection.state2.ConnectingState
import connection.state2.ConnectionState2
import connection.state2.DisconnectedState
import connection.state2.InitializedState
import connection.state2.LoggedInState
import connection.state2.LogoutState
import connection.state2.ReconnectingState
import event.dispatch.CommandListener
import event.dispatch.EventDispatcher
import app.lifecycle.BackgroundCommand
import app.lifecycle.CheckSessionCommand
import app.lifecycle.ForegroundCommand
import app.lifecycle.RefreshStateCommand
import connection.event.ConnectingEvent
import connection.event.DisconnectedEvent
import connection.event.IdleEvent
import connection.event.LoggedInEvent
import connection.event.LogoutEvent
import connection.event.ReconnectingEvent
import connection.event.ReconnectingFromLoggedInEvent
import connection.websocket.WebSocketListener
import handler.CompletionHandler
import handler.ConnectHandler
import app.handler.ConnectionHandler
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

/**
 * Implements ConnectionContext so that states can call back into it, and CommandListener so that
 * dispatched commands reach the state machine.
 */
internal class ConnectionStateManager(
    private val sendbirdContext: ConnectionManager,
    val userId: String,
    private val eventDispatcher: EventDispatcher,
    private val wsClient: WebSocketClient,
    private val connectionManagerData: ConnectionManagerData,
    override val currentUserManager: UserSessionManager,
    override val wsStatCollector: WebSocketStatCollector,
    private val sessionInterface: SessionHandle,
    private val broadcaster: ListenerRegistry<ConnectionHandler>
) :
    ConnectionContext,
    CommandListener {

    override val connectionConfig: ConnectionManagerData
        get() = connectionManagerData
    /**
     * Reuses the dispatcher's timeout, converted to milliseconds.
     */
    override val sessionTimeout: Long
        get() = this.sendbirdContext.dispatcher.timeout.inWholeMilliseconds

    /**
     * Every instance starts in InitializedState, and only changeState replaces it. It is read both
     * inside event tasks and directly by callers such as reconnectIfDisconnected.
     */
    val currentState = AtomicReference<ConnectionState2>(InitializedState)
    /**
     * Overwritten on each tryConnect or tryReconnect, and compared by the socket callbacks below
     * to tell the current socket from an older one.
     */
    var webSocketId: String? = null
        private set
    private var stateTimer: StateTimer? = null
    private var backgroundCheckTimer: StateTimer? = null
    private val eventExecutor = ExecutorProvider.newExecutor("csm-e")
    private val handlerExecutor = ExecutorProvider.newExecutor("csm-he")

    private val webSocketListener = object : WebSocketListener {
        override fun onHostUrlChanged(hostUrl: String) = wsStatCollector.onHostUrlChanged(hostUrl)

        override fun onOpened(webSocketId: String, dnsLookUpResult: DnsLookUpResult?) {
            // A late callback from a socket that was replaced is only logged, so it cannot drive
            // the state of the newer connection.
            if (this@ConnectionStateManager.webSocketId != webSocketId) {
                Logger.devFormatted("onOpened() discarded because webSocketId is different. (current: ${this@ConnectionStateManager.webSocketId}, triggered: $webSocketId)")
            } else {
                eventExecutor.executeIfActive {
                    currentState.get().onWebSocketOpened(
                        this@ConnectionStateManager,
                        dnsLookUpResult
                    )
                }
            }
        }

        override fun onMessage(webSocketId: String, payload: String) {}

        override fun onClosed(
            webSocketId: String,
            unexpectedly: Boolean,
            e: SendbirdException
        ) {
            if (this@ConnectionStateManager.webSocketId != webSocketId) {
                Logger.devFormatted("onClosed() discarded because webSocketId is different. (current: ${this@ConnectionStateManager.webSocketId}, triggered: $webSocketId)")
            } else if (unexpectedly) {
                eventExecutor.executeIfActive {
                    currentState.get().onWebSocketClosed(this@ConnectionStateManager)
                }
            }
        }

        override fun onError(
            webSocketId: String,
            unexpectedly: Boolean,
            dnsLookUpResult: DnsLookUpResult?,
            e: SendbirdException
        ) {
            if (this@ConnectionStateManager.webSocketId != webSocketId) {
                Logger.devFormatted("onError() discarded because webSocketId is different. (current: ${this@ConnectionStateManager.webSocketId}, triggered: $webSocketId)")
            } else if (unexpectedly) {
                eventExecutor.executeIfActive {
                    currentState.get().onWebSocketFailed(
                        this@ConnectionStateManager, dnsLookUpResult, e
                    )
                }
            }
        }
    }

    init {
        wsClient.V(webSocketListener)
    }

    @Synchronized
    fun connect(connectId: String, handler: ConnectHandler?) {
        // The lock only guards the enqueueing. The state is read when the task runs, so the state
        // that is current at that point decides how to connect.
        eventExecutor.executeIfActive {
            val state = currentState.get()
            Logger.devFormatted("[$connectId] CSM.connect() called. currentState=$state")
            state.connect(this, handler)
        }
    }

    fun destroy() {
        Logger.devFormatted("ConnectionStateManager destroy called")
        this.eventDispatcher.unregister(this)
        this.wsClient.v(webSocketListener)
        this.wsClient.a()
        // Queued event tasks may still post to the handler thread, so it is shut down after them.
        this.eventExecutor.executeIfActive { handlerExecutor.shutdown() }
        this.eventExecutor.shutdown()
    }

    fun logout(
        logoutReason: LogoutReason = LogoutReason.NORMAL,
        handler: CompletionHandler?
    ) {
        // Blocks the caller on get() until the current state has run disconnect. If submitSafely
        // returns null, the call returns without waiting.
        eventExecutor.submitSafely {
            currentState.get().disconnect(this, logoutReason, handler)
        }?.get()
    }

    override fun isConnected(): Boolean {
        return sessionInterface.isOpen
    }

    fun broadcastStateChange(currentState: ConnectionState2, destinationState: ConnectionState2) {
        // Push settings from the login command are stored before the event is dispatched.
        if (destinationState is LoggedInState) {
            sendbirdContext.notificationSettings = destinationState.logiEventCommand.pushSettings
        }
        // Maps the destination to an event. LoggedInState yields one only when coming from
        // ConnectingState (LoggedInEvent) or ReconnectingState (ReconnectingFromLoggedInEvent),
        // and any other pairing returns without dispatching.
        val event = when (destinationState) {
            is ConnectingState -> ConnectingEvent(this.userId, this.connectionConfig.accessToken)
            is LoggedInState -> when (currentState) {
                is ConnectingState -> LoggedInEvent(destinationState.logiEventCommand)
                is ReconnectingState -> ReconnectingFromLoggedInEvent(destinationState.logiEventCommand)
                else -> return
            }
            is DisconnectedState -> DisconnectedEvent(destinationState.cause)
            is InitializedState -> IdleEvent
            is ReconnectingState -> ReconnectingEvent(destinationState.lazyCallNotAllowed)
            is LogoutState -> LogoutEvent(destinationState.reason)
            else -> return
        }

        // Example: a LogoutEvent forces init but does not reset the DB, and a ConnectingEvent does
        // both. DisconnectedEvent and ReconnectingEvent do neither.
        val needForceInit = event is LogoutEvent || event is IdleEvent || event is ConnectingEvent || event is LoggedInEvent || event is ReconnectingFromLoggedInEvent
        val shouldResetDb = event is ConnectingEvent || event is LoggedInEvent || event is ReconnectingFromLoggedInEvent
        eventDispatcher.dispatch(event, this, needForceInit, shouldResetDb)
    }

    override fun startStateTimer(delay: Long) {
        Logger.devFormatted("[${currentState.get().getStateName()}] startStateTimer(delay: ${DelayCalculator.format(delay)})")
        // Cancelling first keeps at most one state timer pending.
        stateTimer?.cancel(true)
        stateTimer = StateTimer("csm-sst", delay) {
            // The timeout goes to the state that is current when the timer fires, which need not
            // be the state that started it.
            eventExecutor.executeIfActive {
                currentState.get().onStateTimedOut(this)
            }
        }.also {
            it.start()
        }
    }

    override fun tryDisconnect() {
        Logger.debug("tryDisconnect")
        wsClient.a()
    }

    override fun onDisconnectedCallback() {
        wsClient.c()
    }

    fun onBackgroundEntered() {
        if (currentState.get() is LoggedInState) {
            onDisconnectedCallback()
        }
        // Schedules the check 500 ms before the background timeout. For example, 3000 gives 2500;
        // a timeout of 500 or less runs the check at once.
        val backgroundScheduleDelay = sendbirdContext.statsCollector.backgroundTimeout - 500L
        // Entering the background again replaces any pending check instead of stacking a second
        // one.
        backgroundCheckTimer?.cancel(true)
        backgroundCheckTimer = null
        if (backgroundScheduleDelay > 0L) {
            backgroundCheckTimer =
                StateTimer("csm-bcd", max(backgroundScheduleDelay, 0L)) {
                    scheduleStateCheck()
                }
            backgroundCheckTimer?.start()
        } else {
            scheduleStateCheck()
        }
    }

    override fun changeState(destination: ConnectionState2): Boolean {
        val current = currentState.get()
        Logger.debug("changeState(current: $current, destination: $destination)")
        // States are compared by name, so a move to another instance of the same kind is refused
        // and returns false without hooks or events.
        if (current.getStateName() == destination.getStateName()) return false
        // The flag is set true only when the destination is LoggedInState and false for every
        // other destination.
        sendbirdContext.reconnecting.set(destination is LoggedInState)
        // Order matters: the reference is swapped first, then the old state's onDestroy runs, then
        // the new state's onCreate, then the event broadcast, then onStateDispatched. A hook that
        // reads currentState therefore already sees the destination.
        currentState.getAndSet(destination).onDestroy(this)
        destination.onCreate(this)
        broadcastStateChange(current, destination)
        destination.onStateDispatched(this)
        return true
    }

    override fun isLoggedIn(): Boolean {
        return this.sendbirdContext.isSessionEnabled
    }

    override fun broadcastConnected() {
        broadcaster.forEachListener {
            it.onConnected(userId)
        }
    }

    override fun broadcastDisconnected() {
        broadcaster.forEachListener {
            it.onDisconnected(userId)
        }
    }

    override fun isSessionValid(): Boolean {
        return sendbirdContext.isCachingEnabled
    }

    @Throws(SendbirdException::class)
    override fun tryConnect() {
        Logger.debug("tryConnect")
        // A fresh connection passes the user id and access token as Either.Left.
        webSocketId = wsClient.s(Either.Left(userId to connectionConfig.accessToken), connectionConfig.timeout)
        Logger.devFormatted("tryConnect. currentWebsSocketId: $webSocketId")
    }

    @Throws(SendbirdException::class)
    override fun tryReconnect() {
        val key = sessionInterface.sessionKey
        Logger.debug("tryReconnect. hasSessionKey: ${!key.isNullOrEmpty()}.")

        // Reconnecting requires a stored session key, so a null or empty key throws before any
        // socket call.
        if (key.isNullOrEmpty()) {
            throw SendbirdException("Can't reconnect() without a session key. Try connect() first.", 800110)
        }

        // A reconnect passes only the session key, as Either.Right.
        webSocketId = wsClient.s(Either.Right(key), connectionConfig.timeout)
    }

    private fun scheduleStateCheck() {
        eventExecutor.executeIfActive {
            currentState.get().onEnterBackground(this)
        }
    }

    private fun cancelStateTimerAndSchedule() {
        // Returning to the foreground cancels a pending background check before the state is told,
        // so the two callbacks cannot both arrive for one background period.
        backgroundCheckTimer?.cancel(true)
        backgroundCheckTimer = null
        eventExecutor.executeIfActive {
            currentState.get().onEnterForeground(this)
        }
    }

    private fun scheduleCheckSession() {
        eventExecutor.executeIfActive {
            // Passes sendbirdContext.isActive along, so the state can react to the network coming
            // back differently depending on that flag.
            currentState.get().onNetworkConnected(this, sendbirdContext.isActive)
        }
    }

    private fun scheduleStateRefresh() {
        eventExecutor.executeIfActive {
            currentState.get().onNetworkDisconnected(this)
        }
    }

    override fun postToHandler(lambda: () -> Unit) {
        handlerExecutor.execute(lambda)
    }

    fun onSessionRefreshError(e: SendbirdException) {
        Logger.error("csm onSessionRefreshError: $e")
        // The returned future is not awaited, so the caller continues before the state handles the
        // error.
        eventExecutor.submitSafely {
            Logger.error("csm onSessionRefreshError submitted")
            currentState.get().onSessionError(this, e)
        }
    }

    /**
     * Singleton callbacks handed to forEachListener, so each broadcast does not allocate a lambda.
     */
    object ReconnectingBroadcast: (ConnectionHandler) -> Unit {
        override fun invoke(broadcaster: ConnectionHandler) {
            broadcaster.onStateReconnecting()
        }
    }

    override fun broadcastReconnectStarted() {
        broadcaster.forEachListener(ReconnectingBroadcast)
    }

    object ConnectedBroadcast: (ConnectionHandler) -> Unit {
        override fun invoke(broadcaster: ConnectionHandler) {
            broadcaster.onStateDisconnected()
        }
    }

    fun refreshSession() {
        eventExecutor.submitSafely {
            currentState.get().onSessionRefreshed(this)
        }
    }

    object DisconnectedBroadcast: (ConnectionHandler) -> Unit {
        override fun invoke(broadcaster: ConnectionHandler) {
            broadcaster.onStateReconnected()
        }
    }

    override fun broadcastReconnected() {
        broadcaster.forEachListener(DisconnectedBroadcast)
    }

    fun reconnectIfDisconnected() {
        Logger.devFormatted("reconnectIfDisconnected() state: ${currentState.get()}")
        // The state is checked here outside the executor and read again inside the task. By then
        // it may no longer be DisconnectedState, and whatever state is current receives reconnect.
        if (currentState.get() is DisconnectedState) {
            eventExecutor.executeIfActive {
                currentState.get().reconnect(this, false)
            }
        }
    }

    override fun onCommandSent(command: LoginCommand.LoginSuccessCommand) {
        // Stores the logged-in user from a successful login command.
        this.currentUserManager.login(command.user)
    }

    override fun handleCommand(command: Command, completionHandler: () -> Unit) {
        // Only LoginCommand is handed straight to the state. Lifecycle commands go through the
        // helpers above, and any other command falls through untouched.
        when (command) {
            is LoginCommand -> eventExecutor.executeIfActive {
                currentState.get().onCommandReceived(this, command)
            }
            is ForegroundCommand -> cancelStateTimerAndSchedule()
            is BackgroundCommand -> onBackgroundEntered()
            is CheckSessionCommand -> scheduleCheckSession()
            is RefreshStateCommand -> scheduleStateRefresh()
        }
        // Called once the work has been queued, not after the state has processed it.
        completionHandler.invoke()
    }

    override fun stopStateTimer() {
        Logger.devFormatted("[${currentState.get().getStateName()}] stopStateTimer()")
        stateTimer?.cancel(true)
        // Cleared so that a later startStateTimer has no old timer to cancel.
        stateTimer = null
    }

    override fun onStateChangedBroadcast() {
        broadcaster.forEachListener(ConnectedBroadcast)
    }

    override fun onError(e: SendbirdException) {
        sessionInterface.getPendingResult(e.a())
    }
}
