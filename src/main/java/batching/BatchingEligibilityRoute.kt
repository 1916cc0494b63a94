package batching

import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import kotlinx.serialization.Serializable

/**
 * The batching eligibility screen, opened from the settings page. It takes no arguments.
 */
@Serializable
data object BatchingEligibilityRoute : NavRoute
