/*
 * A startup Initializer that receives the AssignmentStateManager through its constructor.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import startup.Initializer

class AssignmentStateInitializer(
    private val assignmentStateManager: AssignmentStateManager
) : Initializer {

    override fun initialize() {
    }
}
