package com.nortavo.neighborfavor.runner.mvp.model.managers.security

/**
 * RunnerStatusSyncTrigger implements both this and SyncSignalSource.
 */
interface SyncTrigger {
    /**
     * Requests a runner status sync
     */
    fun fire()
}
