/*
 * Converts an ExperimentalFeaturesDto into an ExperimentalFeature by copying its fields and
 * parsing the optional lastUpdated text into an Instant; a null timestamp stays null.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl

import experiments.ExperimentalFeature
import java.time.Instant
import java.time.ZonedDateTime

class ExperimentalFeaturesMapper : (ExperimentalFeaturesDto) -> ExperimentalFeature {
    override fun invoke(dto: ExperimentalFeaturesDto) = ExperimentalFeature(
        optedIn = dto.optedIn,
        includedFeatures = dto.includedFeatures,
        feedbackUrl = dto.feedbackUrl,
        lastUpdated = dto.lastUpdated?.parseInstant(),
    )

    /**
     * Text that isn't an ISO-8601 zoned date-time makes parse throw, which fails the whole
     * mapping.
     */
    private fun String.parseInstant(): Instant = ZonedDateTime.parse(this).toInstant()
}
