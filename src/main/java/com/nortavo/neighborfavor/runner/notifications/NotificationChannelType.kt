package com.nortavo.neighborfavor.runner.notifications

import android.app.NotificationManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.nortavo.neighborfavor.runner.R

/**
 * Sealed class that represents the different notification channels in the app.
 *
 * @property id The unique identifier for the channel.
 * @property titleResId The resource ID for the title of the channel.
 * @property messageResId The resource ID for the message of the channel.
 * @property colorResId The resource ID for the color of the channel.
 * @property soundResPath The resource path for the sound to be played for notifications in this channel.
 * @property importance The importance level of the notifications in this channel.
 * @property vibration Whether vibration is enabled for this channel.
 */
sealed class NotificationChannelType(
    val id: String = DefaultID,
    @JvmField @StringRes val titleResId: Int,
    @JvmField @StringRes val messageResId: Int,
    @JvmField @ColorRes val colorResId: Int,
    @JvmField val soundResPath: String? = null,
    val importance: Int = NotificationManager.IMPORTANCE_HIGH,
    val vibration: Boolean = false
) {
    /**
     * Takes the default id, so this channel is the one registered as DefaultID with high
     * importance and no custom sound.
     */
    data object FavorChannel : NotificationChannelType(
        titleResId = R.string.channel_name_favor_request,
        messageResId = R.string.favor_requests_notification_title,
        colorResId = R.color.colorBlue,
    )
    data object Earnings : NotificationChannelType(
        id = "Tipped",
        titleResId = R.string.channel_name_tipped,
        messageResId = R.string.channel_description_tipped,
        colorResId = R.color.status_approved,
        soundResPath = "raw/tip_received",
        vibration = false

    )

    data object InAppChat : NotificationChannelType(
        id = "In_App_Chat",
        titleResId = R.string.channel_name_in_app_chat,
        messageResId = R.string.channel_description_in_app_chat,
        colorResId = R.color.colorBlue
    )

    /**
     * Android keeps a channel's importance and sound once it is created under an id, so a
     * different id is needed for new settings to apply. Low importance keeps this ongoing
     * notification silent.
     */
    data object LocationService : NotificationChannelType(
        id = "Favor_Channel_Location_v2",
        titleResId = R.string.notification_channel_title_location_service,
        messageResId = R.string.notification_channel_description_location_service,
        colorResId = R.color.colorBlue,
        importance = NotificationManager.IMPORTANCE_LOW
    )

    data object ActiveOrderUpdates: NotificationChannelType(
        id ="Active_Order_Updates",
        titleResId = R.string.channel_name_active_order_updates,
        messageResId = R.string.channel_description_active_order_updates,
        colorResId = R.color.splashColor,
        soundResPath = "raw/active_order_updates",
        vibration = false
    )

    companion object {
        // Every channel that passes no id shares this one, so changing it registers a new channel
        // under the new id.
        const val DefaultID = "Favor_Channel_Important"
    }
}
