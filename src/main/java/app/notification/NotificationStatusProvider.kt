package app.notification

import kotlinx.coroutines.flow.StateFlow

/**
 * Implementations expose one Boolean notification status through StateFlow.
 */
interface NotificationStatusProvider {
    val notificationStatus: StateFlow<Boolean>
}
