package com.nortavo.neighborfavor.runner.mvp.model.managers.security

/**
 * RunnerStatusSyncTrigger implements both this and SyncSignalSource.
 */
internal interface SyncTrigger {
    /**
     * Requests a runner status sync
     */
    fun fire()
}
