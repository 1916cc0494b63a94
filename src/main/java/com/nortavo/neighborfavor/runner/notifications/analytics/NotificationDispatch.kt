/*
 * Posts an alert payload as a notification, choosing the intent a tap opens and tagging it with
 * the payload's warning id.
 */
package com.nortavo.neighborfavor.runner.notifications.analytics

import android.content.Context
import android.content.Intent
import app.notifications.model.AlertNotification
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.extensions.toNotification

fun NotificationChannelManager.showNotification(
    context: Context,
    payload: AlertNotification,
    destination: Intent? = null,
) {
    // Tries the explicit destination first, then the payload's primary intent, then the launch
    // screen, so a tap always has a target.
    val destinationIntent = destination ?: payload.primaryIntent?.createIntent()
        ?: LaunchActivity.createIntent(context)
    // Because the id is fixed at 0, a later alert with the same tag replaces the earlier one.
    postNotification(
        tag = payload.warning?.id,
        id = 0,
        notification = payload.toNotification(context, destinationIntent)
    )
}
