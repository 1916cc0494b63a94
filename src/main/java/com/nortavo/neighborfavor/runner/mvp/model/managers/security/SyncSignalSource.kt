package com.nortavo.neighborfavor.runner.mvp.model.managers.security

import kotlinx.coroutines.flow.Flow

/**
 * Emits a value whenever a runner status sync is requested
 */
interface SyncSignalSource {
    /**
     * With receiveAsFlow, each signal reaches only one of several collectors.
     */
    fun signals(): Flow<Unit>
}
