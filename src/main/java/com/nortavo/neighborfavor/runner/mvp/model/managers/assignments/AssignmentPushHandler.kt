/*
 * Handles incoming push messages that announce a new favor. canHandle picks them out by
 * notification type. handleMessage then decodes the assignment JSON carried in the message data,
 * logs a parse analytics event, and queues the assignment together with its notification. Only
 * after that does it fire the sync trigger.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import android.content.Context
import app.notifications.model.AlertNotification
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.data.favor.api.assignments.AssignmentDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SyncTrigger
import com.nortavo.neighborfavor.runner.notifications.NotificationType
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.PayloadMessageHandlerPlugin
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.createAnalyticsBundle
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.util.UUID

class AssignmentPushHandler(
    private val analyticsInteractors: RunnerEventTracker,
    private val context: Context,
    moshi: Moshi,
    private val placeAssignmentInQueue: AssignmentQueueInteractor,
    private val runnerStatusMayBeOutdatedSource: SyncTrigger
) : PayloadMessageHandlerPlugin {

    /**
     * Built once per handler from the injected Moshi and reused for every message.
     */
    private val assignmentAdapter: JsonAdapter<AssignmentDto> = moshi.adapter(AssignmentDto::class.java)

    /**
     * getValue throws NoSuchElementException when the data has no "assignment" key, and a JSON
     * null decodes to null, which becomes IllegalArgumentException; either exception leaves
     * handleMessage before anything is tracked or queued.
     */
    private fun parseAssignment(message: RemoteMessage): AssignmentDto =
        message.data.getValue("assignment").let {
            assignmentAdapter.fromJson(it)
                ?: throw IllegalArgumentException("assignment is required in favor_assignment push")
        }

    override val canHandle: (message: RemoteMessage, payload: AlertNotification) -> Boolean =
        { _, notification -> notification.type == NotificationType.NOTIFICATION_TYPE_NEW_FAVOR }

    override suspend fun handleMessage(message: RemoteMessage, payload: AlertNotification) {
        // Messages without an id get a random UUID, so the analytics bundle still receives a
        // message id.
        val id = message.messageId ?: UUID.randomUUID().toString()
        val assignment = parseAssignment(message).toDeliveryAssignment()

        analyticsInteractors.trackElementInteraction(
            iTrackable = context.toTrackable(""),
            eventId = "notification_parsed",
            elementId = "notification_payload",
            attributes = context.createAnalyticsBundle(
                messageId = id,
                assignmentID = assignment.id.id,
                uuid = payload.uuid
            )
        )

        // Queueing runs only after parsing and tracking succeeded, and the sync trigger fires
        // last, once the assignment is in the queue.
        placeAssignmentInQueue.enqueueWithNotification(assignment, payload)
        runnerStatusMayBeOutdatedSource.fire()
    }
}
