/*
 * Snapshot of the app-wide notification switch and Do Not Disturb state; both on gives
 * [global_notification, do_not_disturb].
 */
package com.nortavo.neighborfavor.runner.notifications.analytics

data class NotificationSettings(
    val globalNotificationEnabled: Boolean,
    val doNotDisturb: Boolean,
) {
    fun getEnabledSettingNames(): List<String> {
        return buildList {
            if (globalNotificationEnabled) add("global_notification")
            if (doNotDisturb) add("do_not_disturb")
        }
    }
}
