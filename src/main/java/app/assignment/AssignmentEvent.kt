/*
 * Models delivery assignment events as a closed hierarchy: states while an assignment is live, and
 * outcomes that end it. Resolved outcomes also carry the alert notification and the resource id
 * taken from it. Because every level is sealed, a `when` over these types can be exhaustive.
 */
package app.assignment

import app.notifications.model.AlertNotification
import com.nortavo.neighborfavor.runner.mvp.model.account.AssignmentContext

/**
 * Sealed interface for events related to the [DeliveryAssignment]
 */
sealed interface AssignmentEvent {

  sealed interface AssignmentState : AssignmentEvent

  data class Started(
    val assignment: DeliveryAssignment,
    val notification: AlertNotification?,
  ) : AssignmentState {
    /**
     * Takes both values from the context; the notification may be null here, unlike in resolved
     * outcomes.
     */
    constructor(assignmentContext: AssignmentContext) : this(
        assignmentContext.assignment,
        assignmentContext.notification,
    )
  }

  data class DeclineWarning(
    val assignment: DeliveryAssignment,
  ) : AssignmentState

  sealed interface AssignmentOutcome : AssignmentEvent

  sealed interface ResolvedOutcome : AssignmentOutcome {
    val notificationPayload: AlertNotification
    val assignedResourceId: AssignedResourceId
  }

  /**
   * Carries no data, so one shared instance represents every finish.
   */
  data object Finished : AssignmentOutcome

  data class Cancelled(
    override val assignedResourceId: AssignedResourceId,
    override val notificationPayload: AlertNotification,
  ) : ResolvedOutcome {

    /**
     * Force-unwraps resourceId, so a notification whose resourceId is null throws
     * NullPointerException.
     */
    constructor(notification: AlertNotification) : this(
        AssignedResourceId(notification.resourceId!!),
        notification,
    )
  }

  data class Reassigned(
    override val assignedResourceId: AssignedResourceId,
    override val notificationPayload: AlertNotification,
  ) : ResolvedOutcome {

    constructor(notification: AlertNotification) : this(
        AssignedResourceId(notification.resourceId!!),
        notification,
    )
  }

  /**
   * Holds the assignment itself rather than a notification, unlike resolved outcomes.
   */
  data class ImplicitDecline(
    val assignment: DeliveryAssignment,
  ) : AssignmentOutcome
}
