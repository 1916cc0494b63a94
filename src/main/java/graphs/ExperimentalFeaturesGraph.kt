package graphs

import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphIdentifier

/**
 * The graph of the experimental-features (beta program) screens.
 */
object ExperimentalFeaturesGraph : NavGraphIdentifier
