/*
 * Pairs two countdowns in seconds: until the warning and until the decline.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments

data class TimeLeft(val secondsTillWarning: Long, val secondsTillDecline: Long)
