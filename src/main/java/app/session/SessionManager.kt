/*
 * Turns connection commands into session lifecycle changes. A connecting command builds a fresh
 * Session and refresher, an authenticated command offers the new key to the session, and a logout
 * clears both the session and the stored key. The refresher reports back through
 * applyRefreshResult, which forwards outcomes to the connection listener and the token callback.
 * Session and refresher are replaced together under the object lock. Readiness is read from stored
 * preferences, not from memory.
 */
package app.session

import app.chat.log.Logger
import app.command.Command
import app.database.SessionEventHandler
import app.database.SessionManager
import app.json.runHandler
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.network.connection.LogoutReason
import java.util.concurrent.Future
import connection.event.AuthenticatedCommand as AuthenticationCommand
import connection.event.ConnectingEvent as CreateSessionCommand
import connection.event.IdleEvent as IdleCommand
import connection.event.LogoutEvent as LogoutCommand
import connection.event.DisconnectedEvent as NoopCommand
import connection.event.ReconnectingEvent as ReconnectCommand
import app.lifecycle.BackgroundCommand as SilentCommand
import app.command2.SessionExpiredCommand
import app.token.SessionTokenCallback
import app.token.SessionTokenRequester

internal class SessionManagerImpl(
    private val context: ConnectionManager,
) : SessionHolder, SessionManager {
    override var session: Session? = null
    private var connectionListener: SessionEventHandler? = null
    private var sessionListener: SessionTokenCallback? = null
    private var refresher: SessionRefresher? = null
    /**
     * Lazy, so the preferences are built from the connection manager's context on first use rather
     * than at construction.
     */
    private val sessionPrefs by lazy { SessionKeyPrefs(context.context) }

    @Synchronized
    private fun clearSession(interruptRefresher: Boolean) {
        Logger.debug("clearSession(interruptRefresher=$interruptRefresher)")
        session = null
        refresher?.cancelRefresh(interruptRefresher)
        refresher = null
    }

    @Synchronized
    private fun createNewSession(command: CreateSessionCommand) {
        Logger.debug("createNewSession: ${command.userId}")
        // Drops any previous session and cancels its refresher with interruption before the
        // replacement is built.
        clearSession(true)
        session = Session.create(command.userId, sessionKeyPrefs)
        // isTokenProviderRegistered is evaluated once here, so a token callback registered later
        // is not reflected in this refresher.
        refresher = SessionRefresherImpl(
            connectionManager = context,
            waitingBackgroundTask = command.waitingBackgroundTask,
            isTokenProviderRegistered = sessionListener != null,
            listener = this,
        )
    }

    private val sessionKeyPrefs: SessionKeyPrefs get() = sessionPrefs

    private fun logoutSession(reason: LogoutReason) {
        Logger.debug(">> SessionManagerImpl::logoutSession($reason)")
        // A revoked token cancels the refresher without interrupting it, and every other reason
        // interrupts it. Stored keys are wiped in both cases.
        clearSession(interruptRefresher = reason != LogoutReason.SESSION_TOKEN_REVOKED)
        sessionKeyPrefs.clear()
    }

    private fun disconnectAll() {
        sessionListener.runHandler { it.onSessionClosed() }
    }

    override val isReady: Boolean get() {
        // True whenever a key is stored, even while session is null.
        return sessionKeyPrefs.getStoredSessionKey() != null
    }

    override val sessionKey: String? get() {
        return session?.getSessionKey()
    }

    override fun requestToken(sessionTokenRequester: SessionTokenRequester) {
        Logger.debug("fetchNewToken")
        sessionListener.runHandler { it.onTokenRequired(sessionTokenRequester) }
    }

    override fun applyRefreshResult(refreshResult: SessionRefreshResult) {
        Logger.debug("onUpdateSessionTaskFinished: $refreshResult")
        when (refreshResult) {
            is SessionRefreshed -> {
                // Only the first successful refresh flushes the connection listener and notifies
                // the callback. Later refreshes do nothing here.
                if (refreshResult.firstRefresh) {
                    connectionListener?.flush()
                    sessionListener.runHandler { it.onSessionRefreshed() }
                }
            }

            is SessionRefreshError -> {
                connectionListener?.onError(refreshResult.exception)
                sessionListener.runHandler { it.onSessionError(refreshResult.exception) }
            }

            is SessionRefreshFailed -> {
                // Sessions are not closed at once. disconnectAll runs later through the handler
                // added to the connection listener, and nothing is registered if no listener is
                // set.
                connectionListener?.addDisconnectHandler { disconnectAll() }
            }
        }
    }

    override fun getPendingResult(errorCode: Int): Future<SessionRefreshResult>? {
        Logger.devFormatted("refreshSession: $errorCode, session null: ${session == null}.")
        // Returns null when no refresher exists, for example before any connecting command or
        // after a logout.
        return refresher?.scheduleRefresh(errorCode, System.currentTimeMillis())
    }

    override fun isKeyValid(sessionKeyInfo: SessionKeyInfo): Boolean {
        // False both when there is no session and when Session rejects the key for lower priority.
        return session?.setSessionKey(sessionKeyInfo) == true
    }

    override val services: List<Service> get() {
        return session?.getServices().orEmpty()
    }

    override val isConnecting: Boolean get() {
        // Example: services [Feed, Chat] give true, and a null session gives false.
        return session?.getServices()?.contains(Service.Chat) == true
    }

    fun setConnectionListener(listener: SessionEventHandler) {
        connectionListener = listener
    }

    override fun handleCommand(command: Command, completionHandler: () -> Unit) {
        Logger.devFormatted("onEvent(command: $command)")
        when {
            command is AuthenticationCommand -> {
                Logger.devFormatted("AuthenticationCommand ${command::class.java}")
                Logger.debug("_____ connected session=${session != null}")
                // Without a key the handler is completed right away and the method returns,
                // leaving the session unchanged.
                val sessionKey = command.sessionKey ?: run { completionHandler.invoke(); return }
                // Will update key info
                session?.setSessionKey(SessionKeyInfo(sessionKey, command.services))
            }

            command is CreateSessionCommand -> createNewSession(command)

            command is LogoutCommand -> logoutSession(command.reason)

            command is NoopCommand -> {}

            // IdleCommand is matched by equality, not by type.
            command is ReconnectCommand || command == IdleCommand -> {}

            command is SilentCommand -> {}

            command is SessionExpiredCommand -> {
                // The command's reason is passed as the error code. The returned Future is not
                // awaited, so completion follows at once.
                getPendingResult(command.reason)
            }
        }
        // Reached by every branch except the missing-key return, which invokes the handler itself,
        // so each command completes exactly once.
        completionHandler.invoke()
    }
}
