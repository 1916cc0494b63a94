/*
 * Keeps the latest notification flag reported by each provider and exposes one StateFlow that is
 * true while at least one provider reports a notification. Each report replaces that provider's
 * earlier flag.
 */
package app.notifications

import logging.Logger
import app.notification.NotificationStatusProvider
import app.notification.ProviderNotificationListener
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class NotificationStateStore : ProviderNotificationListener, NotificationStatusProvider {
    /**
     * Keyed by provider name, so a repeated report for the same provider overwrites its entry.
     */
    private val notificationProviderState = mutableMapOf<String, Boolean>()
    private val _notificationStateStream = MutableStateFlow(false)
    private val notificationStateStream: StateFlow<Boolean> = _notificationStateStream.asStateFlow()

    override fun onNotificationChanged(provider: String, hasNotification: Boolean) {
        // Locking on the store keeps the map write and the recomputed flow value in step when
        // reports arrive from several threads.
        synchronized(this) {
            Logger.log("setting app bar notification to $hasNotification for provider $provider")
            notificationProviderState[provider] = hasNotification
            // Recomputed from every entry: {a=true, b=false} gives true, and then a reporting
            // false gives false. The flow starts false before any report.
            _notificationStateStream.update { notificationProviderState.values.any { it } }
        }
    }

    override val notificationStatus: StateFlow<Boolean>
        get() = notificationStateStream
}
