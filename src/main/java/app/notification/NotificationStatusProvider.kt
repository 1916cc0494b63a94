package app.notification

import zh.P_2

/**
 * Implementations expose one Boolean notification status through P_2.
 */
interface NotificationStatusProvider {
    val notificationStatus: P_2<Boolean>
}
