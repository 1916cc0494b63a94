/*
 * Caches and fetches first-time-use content for checkout, keyed by the string value of an
 * FTUEType. Requests go through CheckoutFTUEService, and each response passing through
 * fetchFtueList is written to FtueResponseCache before the subscriber gets it. getCheckoutFtue
 * therefore only finds data after a fetch has been subscribed and has emitted.
 */
package com.nortavo.neighborfavor.runner.network.repository

import androidx.appcompat.app.AppCompatDelegate
import com.nortavo.neighborfavor.runner.model.FtueResponse
import com.nortavo.neighborfavor.runner.model.manager.FtueResponseCache
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.network.service.CheckoutFTUEService
import rx.Observable

class CheckoutFtueRepository(
    val checkoutFtueStore: FtueResponseCache,
    private val checkoutFtueService: CheckoutFTUEService,
    private val preferencesManager: PreferenceStore,
) {

    /**
     * Reads the cache only and makes no request; returns null when nothing is stored under
     * ftueType.value.
     */
    fun getCheckoutFtue(ftueType: FTUEType): FtueResponse? {
        return checkoutFtueStore.findById(ftueType.value)?.ftueResponse
    }

    fun fetchFtueList(runnerId: String, ftueType: FTUEType): Observable<FtueResponse> {
        // True only for MODE_NIGHT_YES; follow-system or any other stored mode sends
        // darkMode=false.
        val darkMode: Boolean =
            if (preferencesManager.nightModePreference.get() == AppCompatDelegate.MODE_NIGHT_YES) {
                true
            } else {
                false
            }

        val ftueListObservable = checkoutFtueService.getFtueList(runnerId, ftueType.value, darkMode)

        return ftueListObservable.map {
            checkoutFtueStore.saveFtue(ftueType.value, it.ftue, it.warnings)
            it
        }
    }

    fun markFtueAsSeen(runnerId: String, ftueId: String): Observable<FtueResponse> {
        return checkoutFtueService.putFtueAsSeen(runnerId, ftueId)
            .flatMap {
                // Whatever ftueId was marked, the list fetched and cached afterwards is always the
                // receipt FTUE type.
                fetchFtueList(runnerId, FTUEType.RUNNER_RECEIPT_FTUE_TYPE)
            }
    }
}
