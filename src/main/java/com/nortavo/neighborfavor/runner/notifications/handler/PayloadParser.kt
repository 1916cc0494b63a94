package com.nortavo.neighborfavor.runner.notifications.handler

import app.notifications.model.AlertNotification
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.notifications.NotificationIntent
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.message
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.type
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.uuid
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.title
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

/**
 * Needed for Moshi's reified adapter<T>() extension.
 */
@OptIn(ExperimentalStdlibApi::class)
class PayloadParser(moshi: Moshi) {

    /**
     * Adapters are built once and reused for every message.
     */
    private val warningsAdapter = moshi.adapter<Warning>()
    private val primaryIntentAdapter = moshi.adapter<NotificationIntent>()
    private val secondaryIntentsAdapter = moshi.adapter<List<NotificationIntent>>()
    private val metadataAdapter = moshi.adapter<Map<String, String>>()

    /**
     * Each parse helper decodes a JSON string from the data map. A missing key yields null rather
     * than an error.
     */
    private fun parseWarning(message: RemoteMessage): Warning? {
        val str = message.data["warning"]
        return if (str != null) warningsAdapter.fromJson(str) else null
    }


    private fun parsePrimaryIntent(message: RemoteMessage): NotificationIntent? {
        val str = message.data["primary_action"]
        return if (str != null) primaryIntentAdapter.fromJson(str) else null
    }

    private fun parseSecondaryIntents(message: RemoteMessage): List<NotificationIntent>? {
        val str = message.data["secondary_actions"]
        return if (str != null) secondaryIntentsAdapter.fromJson(str) else null
    }

    /**
     * Expects a JSON object whose values are all strings.
     */
    private fun parseMetadata(message: RemoteMessage): Map<String, String>? {
        val str = message.data["metadata"]
        return if (str != null) metadataAdapter.fromJson(str) else null
    }

    /**
     * Only a case-insensitive "true" counts: "TRUE" gives true, while "1", "yes" or a missing key
     * give false.
     */
    private fun isInsistent(message: RemoteMessage): Boolean {
        return message.data["insistent"].toBoolean()
    }


    /**
     * Builds a notification even when every optional key is absent. Those fields are then null and
     * isInsistent is false.
     */
    fun parsePayload(message: RemoteMessage): AlertNotification? {
        return AlertNotification(
            notificationType = message.type,
            warning = parseWarning(message),
            metadata = parseMetadata(message),
            primaryIntent = parsePrimaryIntent(message),
            secondaryIntents = parseSecondaryIntents(message),
            resourceId = getResourceId(message),
            isInsistent = isInsistent(message),
            uuid = message.uuid,
            title = message.title,
            messageBody =  message.message,
        )
    }
}
