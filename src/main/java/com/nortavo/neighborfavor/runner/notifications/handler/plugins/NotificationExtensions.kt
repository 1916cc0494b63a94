/*
 * Reads fields from a Firebase RemoteMessage's data map and builds analytics bundles for
 * notification events. The type property maps wire strings, both short codes and long names, to
 * NotificationType. Two of those strings come from plugin companion objects, so each is defined in
 * one place. createAnalyticsBundle asks FavorApp for the foreground state when it is called, so a
 * bundle records the state at the moment it is built.
 */
package com.nortavo.neighborfavor.runner.notifications.handler.plugins

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.notifications.NotificationType

val RemoteMessage.title: String?
    get() = data["title"]

val RemoteMessage.message: String?
    get() = data["message"]

/**
 * The "type" key wins whenever it is present, and "t" is read only when "type" is absent. For
 * example, {"t":"fn"} gives FIRST_NUDGE, but {"type":"x","t":"fn"} gives UNSPECIFIED. Any unknown
 * or missing value maps to UNSPECIFIED rather than failing.
 */
val RemoteMessage.type: NotificationType
    get() = when (data["type"] ?: data["t"]) {
        "ne",
        "favor_assignment" -> NotificationType.NOTIFICATION_TYPE_NEW_FAVOR

        "fn" -> NotificationType.NOTIFICATION_TYPE_FIRST_NUDGE

        "sn" -> NotificationType.NOTIFICATION_TYPE_SECOND_NUDGE

        "ca" -> NotificationType.NOTIFICATION_TYPE_FAVOR_CANCELLED

        "ti" -> NotificationType.NOTIFICATION_TYPE_TIPPED

        "re" -> NotificationType.NOTIFICATION_TYPE_FAVOR_REASSIGNED

        "runner-card-decline",
        "runner-card-decline-contact-options" -> NotificationType.RUNNER_CARD_DECLINE
        StationaryRunnerNudgeHandlerPlugin.TYPE_STATIONARY_RUNNER_NUDGE ->
            NotificationType.NOTIFICATION_TYPE_STATIONARY_NUDGE

        "co" -> NotificationType.NOTIFICATION_TYPE_CLOCK_OUT
        "eh" -> NotificationType.NOTIFICATION_TYPE_ENTERED_HOTSPOT
        "phone-unverified" -> NotificationType.PHONE_UNVERIFIED

        OrderAutoProgressedHandlerPlugin.TYPE_ORDER_AUTO_PROGRESSED -> NotificationType.NOTIFICATION_TYPE_ORDER_AUTO_PROGRESSED

        "trip_assignment" -> NotificationType.NOTIFICATION_TYPE_NEW_TRIP
        "automated_order_failed" -> NotificationType.AUTOMATED_ORDER_FAILED
        "open_url" -> NotificationType.OPEN_URL

        "explicit_decline_pause" -> NotificationType.NOTIFICATION_TYPE_EXPLICIT_DECLINE_PAUSE
        else -> NotificationType.NOTIFICATION_TYPE_UNSPECIFIED
    }

/**
 * A missing notification_uuid yields an empty string, never null.
 */
val RemoteMessage.uuid: String
    get() = data["notification_uuid"].orEmpty()

fun Context.createAnalyticsBundle(
    messageId: String,
    assignmentID: String? = null,
    uuid: String? = null
): Bundle {
    return Bundle()
        .apply {
            // A null uuid and an empty uuid both skip this block, so uuid and uuid_type are
            // written together or not at all.
            if (uuid?.isNotEmpty() == true) {
                putString(UUID_KEY, uuid)
                putString(UUID_TYPE, PUSH_NOTIFICATION_UUID_TYPE)
            }
            putString("messaging_id", messageId)
            putString("app_state", if (FavorApp.from(this@createAnalyticsBundle).isAppInForeground()) "foreground" else "background")

            // assignment_id is left out of the bundle, rather than written as null, when no id is
            // given.
            assignmentID?.let {
                putString("assignment_id", it)
            }
        }
}

private const val UUID_TYPE = "uuid_type"
private const val UUID_KEY = "uuid"
private const val PUSH_NOTIFICATION_UUID_TYPE = "push_notification"
