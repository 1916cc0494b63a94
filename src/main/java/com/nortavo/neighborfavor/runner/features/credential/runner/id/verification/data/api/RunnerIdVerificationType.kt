/*
 * Enumerates the stages a runner's ID verification can report, plus Unknown.
 */
package com.nortavo.neighborfavor.runner.features.credential.runner.id.verification.data.api

enum class RunnerIdVerificationType {
    Required, Started, UnderReview, Unknown
}
