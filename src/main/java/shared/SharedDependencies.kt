package shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The dependencies shared by the trackers built outside dependency injection: one scope that lives
 * as long as the process, so a failing child does not cancel the others.
 */
object SharedDependencies {
    val instance: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
