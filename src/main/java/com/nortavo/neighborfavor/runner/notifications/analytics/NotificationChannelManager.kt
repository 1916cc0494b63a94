/*
 * Wraps NotificationManagerCompat to post and cancel notifications and manage channels, and
 * reports app-level and per-channel notification state as analytics events. Channel state comes
 * back as ChannelNotifyPreferences derived from each channel's importance, badge and lock-screen
 * settings. Global state comes back as NotificationSettings, built from the app switch and the Do
 * Not Disturb setting. trackNotificationPermissions reads both and sends them through the event
 * tracker with the application context.
 */
package com.nortavo.neighborfavor.runner.notifications.analytics

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

class NotificationChannelManager(
    private val notificationManagerCompat: NotificationManagerCompat,
    private val analyticsInteractors: RunnerEventTracker,
    private val applicationContext: Context,
) {
    fun cancelNotification(tag: String?, id: Int) {
        notificationManagerCompat.cancel(tag, id)
    }
    fun createChannel(notificationChannelCompat: NotificationChannelCompat) {
        notificationManagerCompat.createNotificationChannel(notificationChannelCompat)
    }

    fun deleteChannel(channelId: String) {
        notificationManagerCompat.deleteNotificationChannel(channelId)
    }

    /**
     * Maps every registered channel to preference flags, all derived from importance except badge
     * and lock screen. For example, a channel at IMPORTANCE_LOW with the app switch on gives
     * notificationsEnabled true, sound false and showAsPopUp false, since only exactly
     * IMPORTANCE_HIGH counts as a pop-up.
     */
    fun getChannelPreferences(): List<ChannelNotifyPreferences> {
        return notificationManagerCompat.notificationChannels.map {
            ChannelNotifyPreferences(
                channelId = it.id,
                notificationsEnabled = isChannelEnabled(it),
                sound = it.importance >= NotificationManager.IMPORTANCE_DEFAULT,
                showAsPopUp = it.importance == NotificationManager.IMPORTANCE_HIGH,
                badgeVisible = it.canShowBadge(),
                lockScreenVisible = it.lockscreenVisibility != Notification.VISIBILITY_SECRET
            )
        }
    }

    fun getNotificationSettings(context: Context): NotificationSettings {
        return NotificationSettings(
            globalNotificationEnabled = areNotificationsEnabled(),
            // "zen_mode" is the hidden Settings.Global.ZEN_MODE key; any non-zero value means Do Not Disturb is on
            doNotDisturb = Settings.Global.getInt(context.contentResolver, "zen_mode") > 0
        )
    }

    /**
     * A channel counts as enabled only when the app-level switch is also on, so turning
     * notifications off for the app reports every channel as disabled whatever its importance.
     */
    fun isChannelEnabled(channel: NotificationChannel): Boolean {
        return notificationManagerCompat.areNotificationsEnabled() &&
                channel.importance != NotificationManager.IMPORTANCE_NONE
    }
    fun areNotificationsEnabled(): Boolean {
        return notificationManagerCompat.areNotificationsEnabled()
    }

    /**
     * Lint's missing-permission check is suppressed here, so callers must hold the notification
     * permission before posting.
     */
    @SuppressLint("MissingPermission")
    fun postNotification(tag: String? = null, id: Int, notification: Notification) {
        notificationManagerCompat.notify(tag, id, notification)
    }

    /**
     * Sends one NOTIFICATION_PERMISSIONS event for the global settings, then one per channel, all
     * with the same event id and screen id "launch". They differ only in the notification_channel
     * attribute, so three channels produce four events.
     */
    fun trackNotificationPermissions() {
        // track notification settings
        val notificationSettings = getNotificationSettings(applicationContext)
            .getEnabledSettingNames()
        analyticsInteractors.trackSimpleEvent(
            object : Trackable {
                override fun getContext2(): Context = applicationContext
                override fun getScreenId2(): String = "launch"
            },
            eventId = AnalyticsEventId.NOTIFICATION_PERMISSIONS.eventId,
            attributes = if (notificationSettings.isNotEmpty()) {
                // When nothing is enabled, enabled_status is left out rather than sent empty;
                // otherwise it holds the collection's toString form.
                bundleOf(
                    "notification_channel" to "global_notification_settings",
                    "enabled_status" to notificationSettings.toString(),
                )
            } else {
                bundleOf(
                    "notification_channel" to "global_notification_settings",
                )
            },
        )
        // track notification channel settings
        getChannelPreferences().forEach { item ->
            val channelNotificationSettings = item.getEnabledSettingNames()
            analyticsInteractors.trackSimpleEvent(
                object : Trackable {
                    override fun getContext2(): Context = applicationContext
                    override fun getScreenId2(): String = "launch"
                },
                eventId = AnalyticsEventId.NOTIFICATION_PERMISSIONS.eventId,
                attributes = if (channelNotificationSettings.isNotEmpty()) {
                    bundleOf(
                        "notification_channel" to item.channelId,
                        "enabled_status" to channelNotificationSettings.toString(),
                    )
                } else {
                    bundleOf(
                        "notification_channel" to item.channelId,
                    )
                },
            )
        }
    }
}
