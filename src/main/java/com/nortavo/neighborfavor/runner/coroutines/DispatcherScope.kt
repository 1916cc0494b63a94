/*
 * Scope whose coroutines run on the given dispatcher under a SupervisorJob, so one child's failure
 * does not cancel its siblings.
 */
package com.nortavo.neighborfavor.runner.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class DispatcherScope(dispatcher: CoroutineDispatcher) : CoroutineScope {
  override val coroutineContext: CoroutineContext = (SupervisorJob() + dispatcher)
}
