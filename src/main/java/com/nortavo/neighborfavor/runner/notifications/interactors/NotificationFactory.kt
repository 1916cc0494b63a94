/*
 * Builds Android Notification objects for the app's notification types. buildNotification resolves
 * the title and message, falling back to the type's string resources when they are null, and posts
 * to the type's channel id. createContentIntent turns the parent intent and each action intent
 * into a PendingIntent with a synthesized back stack. createLocationNotification is a preset of
 * buildNotification for the location type that opens NavigationActivity.
 */
package com.nortavo.neighborfavor.runner.notifications.interactors

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.notifications.NotificationIntent
import com.nortavo.neighborfavor.runner.notifications.NotificationType

object NotificationFactory {

    @JvmStatic
    fun buildNotification(
        context: Context,
        notificationType: NotificationType,
        title: String?,
        message: String?,
        parentIntent: Intent?,
        actionIntents: List<NotificationIntent>?,
        insistent: Boolean = false
    ): Notification {
        // Only null falls back to the resource string; an empty title or message passed in is kept
        // as is.
        val titleFinal =
            title ?: context.getString(notificationType.titleResId)
        val messageFinal =
            message ?: context.getString(notificationType.messageResId)
        val style = Notification.BigTextStyle()
            .bigText(messageFinal)

        val contentIntent = createContentIntent(
            context,
            parentIntent
        )

        // The channel id must match a channel already created by
        // NotificationChannels.createChannels, or Android will not show the notification.
        val builder = Notification.Builder(context, notificationType.channelType.id)
            .setContentTitle(titleFinal)
            .setContentText(messageFinal)
            .setAutoCancel(true)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setBadgeIconType(Notification.BADGE_ICON_SMALL)

        // An iconResId of 0 is treated as "no icon", and setSmallIcon is skipped.
        if (notificationType.iconResId != 0) {
            builder.setSmallIcon(notificationType.iconResId)
        }

        if (!TextUtils.isEmpty(titleFinal)) {
            builder.setContentTitle(titleFinal)
        }

        if (contentIntent != null) {
            builder.setContentIntent(contentIntent)
        }

        // A null list adds no actions. Each action gets icon 0 and its own back-stack
        // PendingIntent built from the action's intent.
        if (actionIntents != null) {
            for (actionIntent in actionIntents) {
                val intent = actionIntent.createIntent()
                val action =
                    Notification.Action(
                        0,
                        actionIntent.title,
                        createContentIntent(context, intent)
                    )
                builder.addAction(action)
            }
        }

        if (style != null) {
            builder.setStyle(style)
        }

        val notification = builder.build()

        // FLAG_INSISTENT makes the notification's sound repeat until it is cancelled or the
        // notification shade is opened.
        if (insistent) {
            notification.flags = notification.flags or Notification.FLAG_INSISTENT
        }

        return notification
    }

    /**
     * Returns null for a null intent, so no tap action is set. The flag is added to the caller's
     * Intent object itself.
     */
    private fun createContentIntent(context: Context, intent: Intent?): PendingIntent? {
        if (intent == null) return null

        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )

        val backStackBuilder = TaskStackBuilder.create(context)
        // The parent activities declared for the target are added in front of it, so pressing Back
        // from the opened screen walks up through them.
        backStackBuilder.addNextIntentWithParentStack(intent)

        // Every call uses request code 0. Two intents that are equal under Intent.filterEquals
        // therefore resolve to the same PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras
        // with the newest ones.
        return backStackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun createLocationNotification(context: Context): Notification {
        val intent = Intent(context, NavigationActivity::class.java)
        // setFlags replaces all existing flags with CLEAR_TASK. createContentIntent then adds
        // NEW_TASK, and together they clear the existing task before the activity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return buildNotification(
            context,
            NotificationType.NOTIFICATION_TYPE_LOCATION,
            null,
            context.getString(R.string.notification_message_location),
            intent,
            null
        )
    }

}
