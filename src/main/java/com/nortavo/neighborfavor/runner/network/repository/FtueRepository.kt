/*
 * Keeps a local FtueStore of CachedNotice items in step with the server through RunnerService. A
 * fetch replaces the whole store. Marking an item as seen chains a fetch, so callers get the
 * refreshed stored list rather than the raw response.
 */
package com.nortavo.neighborfavor.runner.network.repository

import app.ui.state.CachedNotice
import com.nortavo.neighborfavor.runner.model.manager.FtueStore
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import rx.Single
class FtueRepository(
    private val runnerService: RunnerService,
    private val ftueStorage: FtueStore,
) {
    /**
     * Fetches the FTUE list and replaces the stored FTUEs with it
     */
    fun fetchFtueList(runnerId: String): Single<List<CachedNotice>> {
        return runnerService
            .getFtueListRx(runnerId)
            .map { response -> response.ftues }
            .map { ftues ->
                ftueStorage.clearAll()
                // A null or empty response leaves the store empty after clearAll, so the result is
                // an empty list.
                if (!ftues.isNullOrEmpty()) ftueStorage.saveAll(ftues)
                // Returns what was reloaded from storage, not the response list itself.
                getStoredFtues()
            }
    }

    fun getStoredFtues(): List<CachedNotice> = ftueStorage.loadAll().orEmpty()

    fun markFtueAsSeen(runnerId: String, ftueId: String): Single<List<CachedNotice>> {
        // andThen starts the refetch only after the put completes, and a put error skips the
        // refetch.
        return runnerService
            .putFtueAsSeen(runnerId, ftueId)
            .andThen(fetchFtueList(runnerId))
    }

    fun clearFtueCache() {
        ftueStorage.clearAll()
    }

    fun getFtueById(ftueId: String): CachedNotice? = ftueStorage.loadFtue(ftueId)
}
