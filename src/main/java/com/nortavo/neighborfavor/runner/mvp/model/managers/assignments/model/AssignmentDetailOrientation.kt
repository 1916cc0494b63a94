package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.model

/**
 * Describes whether delivery assignment details should be laid horizontally or vertically
 */
enum class AssignmentDetailOrientation {
    /**
     * Only two layouts exist, so a `when` over this enum needs just these branches.
     */
    HORIZONTAL,
    VERTICAL
}
