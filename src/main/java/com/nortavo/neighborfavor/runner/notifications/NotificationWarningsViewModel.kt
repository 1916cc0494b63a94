package com.nortavo.neighborfavor.runner.notifications

import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.model.manager.WarningManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.WarningsType
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class NotificationWarningsViewModel(
    private val notificationWarningsManager: WarningManager
) : ViewModel() {

    /**
     * Return the full stream of non-blocking warnings [com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning].
     *
     * @return Observable<Warning>
     */
    private fun observeWarnings(): Observable<Warning> {
        // The manager emits whole lists. flatMapIterable turns each list into separate warnings,
        // so a list of 3 yields 3 emissions.
        return notificationWarningsManager
            .observeWarnings()
            .flatMapIterable {
                it
            }
            .filter {
                // Drops warnings with no announcement as well as blocking ones.
                it.announcement != null && it.announcement.behaviors?.requiresAction != true
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun dismissWarning(warning: Warning) {
        notificationWarningsManager.dismiss(warning)
    }

    /**
     * Return the [Warning]s of type "automated order".
     *
     * @return Observable<Warning>
     */
    fun getAutomatedOrderWarnings(): Observable<Warning> {
        // Each getter calls observeWarnings again, so each one subscribes to the manager
        // separately.
        return observeWarnings().filter { it.type.isAutomatedOrder() }
    }

    /**
     * Return the [Warning]s of type "card decline".
     *
     * @return Observable<Warning>
     */
    fun getCardDeclineWarnings(): Observable<Warning> {
        return observeWarnings().filter { it.type.isCardDecline() }
    }

    /**
     * Return the [Warning]s of type "unknown".
     *
     * @return Observable<Warning>
     */
    fun getUnknownWarnings(): Observable<Warning> {
        return observeWarnings().filter { it.type == WarningsType.UNKNOWN }
    }
}
