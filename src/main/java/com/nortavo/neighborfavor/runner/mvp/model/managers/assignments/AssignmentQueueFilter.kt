/*
 * Decides whether an assignment DTO may be queued: it must be unaccepted, be version 2, and not
 * belong to the dispatch driver id.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import com.nortavo.neighborfavor.runner.data.favor.api.assignments.AssignmentDto

private const val DISPATCH_DRIVER_ID = "1"
private const val TAG = "PlaceAssignmentInQueueInteractor"

fun isQueueable(dto: AssignmentDto) = dto.matchesQueueCriteria()

private fun AssignmentDto.matchesQueueCriteria() =
    acceptedAt == null && isVersion2 && driverId != DISPATCH_DRIVER_ID
