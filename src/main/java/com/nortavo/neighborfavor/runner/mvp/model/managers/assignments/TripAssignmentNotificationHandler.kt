/*
 * Handles new-trip push messages by reading a JSON trip assignment from the message data,
 * converting it to a delivery assignment, recording an analytics event, and passing it with the
 * alert to the queue interactor for enqueueing with a notification. Parsing happens first, so a
 * bad payload throws before anything is tracked or enqueued.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import android.content.Context
import app.notifications.model.AlertNotification
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.TripAssignmentDto
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.PayloadMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.createAnalyticsBundle
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.squareup.moshi.Moshi
import java.util.UUID

class TripAssignmentNotificationHandler(
    private val analyticsInteractors: RunnerEventTracker,
    private val context: Context,
    moshi: Moshi,
    private val placeAssignmentInQueue: AssignmentQueueInteractor
) : PayloadMessageHandlerPlugin {

    private val assignmentAdapter = moshi.adapter(TripAssignmentDto::class.java)

    override val canHandle: (RemoteMessage, AlertNotification) -> Boolean =
        { _, payload -> payload.type == NotificationType.NOTIFICATION_TYPE_NEW_TRIP }

    private fun parseTripAssignment(message: RemoteMessage): TripAssignmentDto {
        val payload = message.data
        // getValue throws if the data has no assignment key; a JSON null yields a null result and
        // the IllegalArgumentException below, while malformed JSON throws from Moshi.
        return assignmentAdapter.fromJson(payload.getValue("assignment"))
            ?: throw IllegalArgumentException("assignment is required in trip_assignment push")
    }

    override suspend fun handleMessage(message: RemoteMessage, payload: AlertNotification) {
        // Falls back to a random UUID so the analytics bundle always gets a push id.
        val pushId = message.messageId ?: UUID.randomUUID().toString()
        val assignment = parseTripAssignment(message).toDeliveryAssignment()

        analyticsInteractors.trackElementInteraction(
            context.toTrackable(""),
            "notification_parsed",
            "notification_payload",
            context.createAnalyticsBundle(pushId, assignment.id.id, payload.uuid),
        )

        placeAssignmentInQueue.enqueueWithNotification(assignment, payload)
    }

}
