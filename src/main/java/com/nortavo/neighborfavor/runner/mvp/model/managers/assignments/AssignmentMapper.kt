/*
 * Converts assignment DTOs from the API into the app's assignment, card, map and waypoint models,
 * one extension function per DTO type. Card conversions go down through flags, pills, details and
 * map details to each waypoint, so one bad nested value fails the whole card. Unknown type or
 * orientation strings throw IllegalStateException through error(). Missing required values throw
 * IllegalArgumentException through requireNotNull. Favor and trip DTOs both become the same
 * AssignmentDetails and DeliveryAssignment models and differ only in which id they carry.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import app.assignment.AssignedResourceId
import app.assignment.AssignmentDetails
import app.assignment.AssignmentDetail
import app.assignment.AssignmentFlag
import app.assignment.AssignmentId
import app.assignment.AssignmentLine
import app.assignment.AssignmentMapDetails
import app.assignment.AssignmentPill
import app.assignment.AssignmentRoute
import app.assignment.DeliveryAssignment
import app.assignment.TimeToAccept
import app.route.model.Waypoint
import com.nortavo.neighborfavor.runner.data.favor.api.assignments.AssignmentDto
import com.nortavo.neighborfavor.runner.data.favor.api.assignments.TimeToAcceptDto
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentDetailDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentDetailsDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentFlagDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentMapDetailsDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentPillDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentWaypointDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.TripAssignmentDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.TripDetailsDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.AssignmentDetailOrientation
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model.DeliveryAssignmentType

/**
 * The first location element is taken as latitude and the last as longitude, so an empty location
 * throws NoSuchElementException. A single-element location gives equal latitude and longitude.
 * Type strings are matched exactly and case-sensitively. Merchant and customer waypoints throw if
 * imgUrl is null, runner waypoints ignore it, and only customer waypoints keep the ordinal.
 */
fun AssignmentWaypointDto.toWaypoint(): Waypoint {
    return when (type) {
        "merchant" -> Waypoint.MerchantWaypoint(
            coordinates = Coordinates(latitude = location.first().toDouble(), longitude = location.last().toDouble()),
            description = label,
            imageUrl = requireNotNull(imgUrl),
        )
        "customer" -> Waypoint.CustomerWaypoint(
            coordinates = Coordinates(latitude = location.first().toDouble(), longitude = location.last().toDouble()),
            description = label,
            ordinal = ordinal,
            imageUrl = requireNotNull(imgUrl),
        )
        "runner" -> Waypoint.RunnerWaypoint(
            coordinates = Coordinates(latitude = location.first().toDouble(), longitude = location.last().toDouble()),
            description = label,
        )
        else -> error("unknown waypoint type: $type")
    }
}

/**
 * Orientation must be exactly "horizontal" or "vertical"; any other value, such as "Horizontal",
 * throws instead of falling back to a default.
 */
fun AssignmentDetailDto.toAssignmentDetail(): AssignmentDetail {
    return AssignmentDetail(
        attribute = attribute,
        value = value,
        subtitle = subtitle,
        emphasis = emphasis,
        orientation = when (orientation) {
            "horizontal" -> AssignmentDetailOrientation.HORIZONTAL
            "vertical" -> AssignmentDetailOrientation.VERTICAL
            else -> error("unknown orientation: $orientation")
        },
        imageUrl = imageUrl,
    )
}

/**
 * The favor card uses favorId as the assigned resource id.
 */
fun AssignmentDetailsDto.toAssignmentCard(): AssignmentDetails {
    return AssignmentDetails(
        assignedResourceId = favorId,
        title = title,
        flags = flags.map { it.toAssignmentFlag() },
        pills = pills.map { it.toAssignmentPill() },
        details = details.map { it.toAssignmentDetail() },
        map = map.toAssignmentMapDetails(),
    )
}

/**
 * Same mapping as the favor card, except that tripId becomes the assigned resource id.
 */
fun TripDetailsDto.toAssignmentCard(): AssignmentDetails {
    return AssignmentDetails(
        assignedResourceId = tripId,
        title = title,
        flags = flags.map { it.toAssignmentFlag() },
        pills = pills.map { it.toAssignmentPill() },
        details = details.map { it.toAssignmentDetail() },
        map = map.toAssignmentMapDetails(),
    )
}

fun AssignmentFlagDto.toAssignmentFlag(): AssignmentFlag {
    return AssignmentFlag(
        title = title,
        imageUrl = imageUrl,
    )
}

/**
 * A null routes list stays null rather than becoming empty, and each route keeps only its geometry
 * coordinates. Any waypoint with an unknown type or a missing image fails the whole map.
 */
fun AssignmentMapDetailsDto.toAssignmentMapDetails(): AssignmentMapDetails {
    return AssignmentMapDetails(
        routes = routes?.map { AssignmentRoute(geometry = AssignmentLine(coordinates = it.geometry.coordinates)) },
        waypoints = waypoints.map { it.toWaypoint() },
    )
}

fun AssignmentPillDto.toAssignmentPill(): AssignmentPill {
    return AssignmentPill(
        id = id,
        title = title,
        imageUrl = imageUrl,
    )
}

/**
 * The assignment's own id and the favor id are kept as separate values, and the type is always
 * Favor.
 */
fun AssignmentDto.toDeliveryAssignment(): DeliveryAssignment {
    return DeliveryAssignment(
        id = AssignmentId(id),
        type = DeliveryAssignmentType.Favor,
        assignedResourceId = AssignedResourceId(id = favorId),
        timeToAccept = timeToAccept.toTimeToAccept(),
        acknowledgedAt = acknowledgedAt,
        createdAt = createdAt,
        acceptedAt = acceptedAt,
        acceptBy = acceptBy,
    )
}

/**
 * A trip has no separate assignment id here, so tripId fills both the assignment id and the
 * assigned resource id.
 */
fun TripAssignmentDto.toDeliveryAssignment(): DeliveryAssignment {
    return DeliveryAssignment(
        id = AssignmentId(tripId),
        type = DeliveryAssignmentType.Trip,
        assignedResourceId = AssignedResourceId(id = tripId),
        timeToAccept = timeToAccept.toTimeToAccept(),
        acknowledgedAt = acknowledgedAt,
        createdAt = createdAt,
        acceptedAt = acceptedAt,
        acceptBy = acceptBy,
    )
}

/**
 * Both total and declineWarningOffset must be present, otherwise IllegalArgumentException is
 * thrown with the messages below.
 */
fun TimeToAcceptDto.toTimeToAccept(): TimeToAccept {
    return TimeToAccept(
        total = requireNotNull(total) { "v2+ assignments should always have total time to accept specified. Older formats are not supported." },
        declineWarningOffset = requireNotNull(declineWarningOffset) { "v2+ assignments should always have declineWarningOffset time to accept specified. Older formats are not supported." },
    )
}
