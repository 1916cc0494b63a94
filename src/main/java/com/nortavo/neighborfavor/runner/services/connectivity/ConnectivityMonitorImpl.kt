package com.nortavo.neighborfavor.runner.services.connectivity

import android.app.Application
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.flow.CoroutineLauncher
import app.flow.FlowHelpers
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import tracker.ConnectivityTracker
import tracker.ConnectivityTracker.ConnectivityState
import rx.functions.Action1
import kotlin.time.Duration.Companion.seconds

class ConnectivityMonitorImpl(
    private val application: Application,
    val eventBus: EventBus,
    connectivityTracker: ConnectivityTracker,
    appScope: CoroutineScope,
) : ConnectivityMonitor {
    private class ConnectivityMonitorException(cause: Throwable?) : RuntimeException(cause)

    /**
     * Started eagerly with Disconnected as the first value, so hasNetworkConnection reports false
     * until the tracker emits.
     */
    private val connectionFlow = FlowHelpers.toStateFlow(
        connectivityTracker.connectivityStatus
            .retry { throwable ->
                // Wait 2 seconds before retrying after an error.
                delay(2.seconds)
                LogHelper.logError(TAG, ConnectivityMonitorException(throwable), "Issue with connectivity connection flow")
                true
            },
        appScope,
        SharingStarted.Eagerly,
        ConnectivityState.Disconnected
    )

    /**
     * A Limited connection counts as connected.
     */
    private fun isConnected(state: ConnectivityState): Boolean = state == ConnectivityState.Connected || state == ConnectivityState.Limited
    /**
     * Swapped as a whole by addCallbacks; each state change reads whichever list is current.
     */
    private var actionList: List<Action1<Boolean>> = emptyList()

    init {
        CoroutineLauncher.launch(appScope) {
            connectionFlow.onEach { state ->
                LogHelper.log(TAG, "Network Connectivity Change detected.  Connected = ${isConnected(state)}")
                // One throwing action skips the rest of the list but does not stop collection or
                // the event post.
                runCatching {
                    for (action in actionList) {
                        action.call(isConnected(state))
                    }
                }
                // Kept separate so a failing post cannot stop later state changes from being
                // handled.
                runCatching {
                    eventBus.post(NetworkState(isConnected(state)))
                }
            }.collect { }
        }
    }

    override fun startMonitoring() {
        // No-op: monitoring starts in the constructor.
    }

    override fun hasNetworkConnection(): Boolean {
        return isConnected(connectionFlow.value)
    }

    /**
     * Replaces the callbacks that will be executed when the network connection changes.
     *
     * Immediately calls when added to notify when the network if available.
     *
     * Note: for simpler monitoring, use [hasNetworkConnection].
     *
     * @param connectivityChangedActions first argument to the action will be true if a
     * connection is now available
     */
    override fun addCallbacks(vararg connectivityChangedActions: Action1<Boolean>) {
        // Replaces any earlier callbacks rather than adding to them.
        actionList = listOf(*connectivityChangedActions)
        for (action in actionList) {
            action.call(hasNetworkConnection())
        }
    }

    companion object {
        private const val TAG = "ConnectivityMonitorImpl"
    }
}
