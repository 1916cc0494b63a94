/*
 * Value holding opt-in flag, feature names, feedback link and update time.
 */
package experiments

import java.time.Instant

data class ExperimentalFeature(
    val optedIn: Boolean,
    val includedFeatures: List<String>,
    val feedbackUrl: String,
    val lastUpdated: Instant?,
)
