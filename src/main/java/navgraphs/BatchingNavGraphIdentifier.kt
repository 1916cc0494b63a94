package navgraphs

import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphIdentifier

/**
 * The batching-credentials sub-graph; other contributors add screens to it by this id.
 */
object BatchingNavGraphIdentifier : NavGraphIdentifier
