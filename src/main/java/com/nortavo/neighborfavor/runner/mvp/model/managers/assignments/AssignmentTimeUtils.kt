package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

import com.nortavo.neighborfavor.runner.utils.DateTimeHelper

/** The name the component builds the assignment time calculator under. */
class AssignmentTimeUtils(timeUtils: DateTimeHelper) : AssignmentTimeCalculator(timeUtils)
