/*
 * Holds one notification channel's user-facing settings as flags and turns the true ones into
 * fixed analytics names.
 */
package com.nortavo.neighborfavor.runner.notifications.analytics

data class ChannelNotifyPreferences(
    val channelId: String,
    val notificationsEnabled: Boolean,
    val sound: Boolean,
    val showAsPopUp: Boolean,
    val badgeVisible: Boolean,
    val lockScreenVisible: Boolean,
) {
    /**
     * Names follow a fixed order, so with only sound and badge on the result is [sound, badge];
     * all flags false gives an empty list.
     */
    fun getEnabledSettingNames(): List<String> {
        return buildList {
            if (notificationsEnabled) add("notifications")
            if (sound) add("sound")
            if (showAsPopUp) add("pop_up")
            if (badgeVisible) add("badge")
            if (lockScreenVisible) add("lock_screen")
        }
    }
}
