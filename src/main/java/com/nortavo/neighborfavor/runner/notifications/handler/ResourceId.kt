/*
 * Reads the raw "resource_id" data entry, or null when absent.
 */
package com.nortavo.neighborfavor.runner.notifications.handler

import com.google.firebase.messaging.RemoteMessage

fun getResourceId(message: RemoteMessage): String? {
    return message.data["resource_id"]
}
