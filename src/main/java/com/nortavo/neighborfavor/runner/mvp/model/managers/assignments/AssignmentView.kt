/*
 * Callbacks deliver assignments, context changes, refresh, finish and resolved server outcomes to
 * the implementer, while observeEvents exposes its events as an RxJava Observable.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import rx.Observable
import app.assignment.AssignmentEvent
import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.mvp.model.account.AssignmentContext
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

interface AssignmentView : Trackable {
    fun onFinished()
    /**
     * Takes only the ResolvedOutcome subtype of AssignmentEvent.
     */
    fun onServerTerminalEvent(serverTerminalEvent: AssignmentEvent.ResolvedOutcome)
    fun observeEvents(): Observable<AssignmentEvent>
    fun onAssignmentReceived(assignment: DeliveryAssignment)
    fun onRefresh()
    fun onContextChanged(assignmentContext: AssignmentContext)
}
