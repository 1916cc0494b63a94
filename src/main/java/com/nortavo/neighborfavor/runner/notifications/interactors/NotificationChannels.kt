/*
 * Registers the app's notification channels with a NotificationChannelManager and removes channels
 * left under older ids. createChannels builds five channels, each through createChannel, which
 * maps a NotificationChannelType's id, importance, string, color, vibration and optional sound
 * resources into a NotificationChannelCompat and hands it to the manager. The deletions of the
 * four old ids run only after all creations.
 */
package com.nortavo.neighborfavor.runner.notifications.interactors

import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.RemoteException
import androidx.core.app.NotificationChannelCompat
import com.nortavo.neighborfavor.runner.notifications.NotificationChannelType
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.utils.LogHelper

object NotificationChannels {

    private const val CHANNEL_REASSIGNED_DEPRECATED = "Favor_Reassigned"

    /*
     * Deprecated channels
     */
    private const val CHANNEL_NEW_FAVOR_DEPRECATED = "New_Favor"
    private const val CHANNEL_CANCELLED_DEPRECATED = "Favor_Cancelled"
    private const val FAVOR_CHANNEL_LOCATION_DEPRECATED = "Favor_Channel_Location"

    private fun createChannel(
        context: Context,
        channelType: NotificationChannelType,
        favorNotificationManager: NotificationChannelManager
    ) {
        val builder = NotificationChannelCompat.Builder(channelType.id, channelType.importance)
        builder.setName(context.getString(channelType.titleResId))
        builder.setDescription(context.getString(channelType.messageResId))
        builder.setShowBadge(true)
        builder.setLightsEnabled(true)
        builder.setLightColor(context.getColor(channelType.colorResId))

        builder.setVibrationEnabled(channelType.vibration)
        // The vibration pattern is set only when the type turns vibration off.
        if (!channelType.vibration) {
            builder.setVibrationPattern(LongArray(9))
        }

        if (channelType.soundResPath != null) {
            builder.setSound(
                Uri.parse("android.resource://" + context.packageName + "/" + channelType.soundResPath),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            )
        }

        val channel = builder.build()

        // Creation is delegated to the manager passed in, so callers decide which notification
        // service is used.
        favorNotificationManager.createChannel(channel)
    }

    @JvmStatic
    fun createChannels(context: Context, favorNotificationManager: NotificationChannelManager) {
        // Channels must exist before notifications are posted to their ids, so this should run
        // before any notification from NotificationFactory is shown.
        createChannel(context, NotificationChannelType.FavorChannel, favorNotificationManager)
        createChannel(
            context,
            NotificationChannelType.ActiveOrderUpdates,
            favorNotificationManager
        )
        createChannel(context, NotificationChannelType.InAppChat, favorNotificationManager)
        createChannel(context, NotificationChannelType.LocationService, favorNotificationManager)
        createChannel(context, NotificationChannelType.Earnings, favorNotificationManager)

        // All four deletions share one try. A RemoteException from any of them is logged, and the
        // deletions after it in the block are skipped.
        try {
            // Clean up unused notification channels
            favorNotificationManager.deleteChannel(FAVOR_CHANNEL_LOCATION_DEPRECATED)
            favorNotificationManager.deleteChannel(CHANNEL_CANCELLED_DEPRECATED)
            favorNotificationManager.deleteChannel(CHANNEL_NEW_FAVOR_DEPRECATED)
            favorNotificationManager.deleteChannel(CHANNEL_REASSIGNED_DEPRECATED)
        } catch (e: RemoteException) {
            LogHelper.logException(e, "Error deleting notification channel")
        }
    }

}
