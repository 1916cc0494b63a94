package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

/** Declining goes through the favor or trip interactor that AssignmentRouter picks by type. */
typealias DeclineAssignmentUseCase = AssignmentRouter
