package com.jalrador.sdk2.inquiry.network.dto

import com.jalrador.sdk2.inquiry.network.dto.government_id.CapturePageConfig

/**
 * A step the server sends next.
 */
sealed interface NextStep {

    /**
     * The government-ID step.
     */
    class GovernmentId : NextStep {

        /**
         * Automatic detection of the ID type, with the capture settings it uses.
         */
        data class AutoClassificationConfig(
            val isEnabled: Boolean? = null,
            val extractTextFromImage: Boolean? = null,
            val capturePageConfig: CapturePageConfig? = null,
        )
    }
}
