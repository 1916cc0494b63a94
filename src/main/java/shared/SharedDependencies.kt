package shared

import app.flow.AppScope
import kotlinx.coroutines.CoroutineScope

/**
 * The dependencies shared by the trackers built outside dependency injection: one app-wide scope that
 * lives as long as the process.
 */
object SharedDependencies {
    val instance: CoroutineScope = AppScope()
}
