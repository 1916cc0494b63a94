package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model

/**
 * The type of a delivery assignment
 */
enum class DeliveryAssignmentType {
    /**
     * Names are mixed case, so `name` returns "Favor" and "Trip" exactly.
     */
    Favor,
    Trip
}
