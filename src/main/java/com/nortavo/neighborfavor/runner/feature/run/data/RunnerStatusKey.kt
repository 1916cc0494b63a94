/*
 * Wraps a runner id; two keys are equal when their ids match.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

data class RunnerStatusKey(
    val runnerId: String,
)
