/*
 * Checks warnings before handing them to WarningStorage and removes them on dismissal. After each
 * change, storage pushes the full list again, and observeWarnings hands that stream to
 * subscribers.
 */
package com.nortavo.neighborfavor.runner.model.manager

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import rx.Observable

class WarningManager(
    private val storage: WarningStorage,
    private val favorNotificationManager: NotificationChannelManager,
) {
    fun addWarning(warning: Warning?): Boolean {
        // A null warning, or one with a null or empty id, is refused, because the id is the
        // storage key.
        return if (warning != null && !warning.id.isNullOrEmpty()) {
            storage.saveWarning(warning)
            true
        } else {
            false
        }
    }

    /**
     * The read flag is set only on the in-memory announcement, since the stored copy is deleted
     * next.
     */
    fun dismiss(warning: Warning) {
        (warning.announcement)?.read = true

        favorNotificationManager.cancelNotification(warning.id, 0)

        storage.removeWarning(warning.id)
    }

    fun observeWarnings(): Observable<List<Warning>> {
        return storage.warningsSubject
    }
}
