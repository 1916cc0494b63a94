/*
 * Turns an alert notification model into a platform notification by handing its type, text,
 * secondary intents and insistent flag, plus a caller-supplied parent intent, to the notification
 * factory.
 */
package com.nortavo.neighborfavor.runner.extensions

import android.app.Notification
import android.content.Context
import android.content.Intent
import app.notifications.model.AlertNotification
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationFactory

fun AlertNotification.toNotification(context: Context, parentIntent: Intent): Notification {
  // Arguments are positional, so their order must follow the factory method's parameter order.
  return NotificationFactory.buildNotification(
    context,
    this.type,
    this.title,
    this.message,
    parentIntent,
    this.secondaryIntents,
    this.insistent
  )
}
