/*
 * Builds an assignment's display title: a favor's merchant name goes into the deliver_to string,
 * while trips, unmatched favors or missing names fall back to new_assignment.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import android.content.Context
import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository

class AssignmentTitleResolver(
    private val favorRepository: FavorRepository,
    private val context: Context
) {

    fun resolveTitle(assignment: DeliveryAssignment) = when (assignment.type) {
        DeliveryAssignmentType.Trip -> null
        // Searches only the repository's current snapshot, so a favor not yet loaded gives the
        // fallback title.
        DeliveryAssignmentType.Favor -> favorRepository.favors.value.firstOrNull {
            it.favorId == assignment.assignedResourceId.id
        }?.merchant?.name
    }?.let {
        context.resources.getString(R.string.deliver_to, it)
    } ?: context.resources.getString(R.string.new_assignment)

}
