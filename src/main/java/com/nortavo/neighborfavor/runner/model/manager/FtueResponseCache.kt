package com.nortavo.neighborfavor.runner.model.manager

import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.model.FtueBanner
import com.nortavo.neighborfavor.runner.model.FtuePage
import com.nortavo.neighborfavor.runner.model.FtueResponse

/**
 * Manager for caching FtueResponse by FTUE ID in SharedPreferences,
 * allowing quick retrieval of FtueResponse for a specific FTUE.
 */
class FtueResponseCache(
    private val sharedPrefs: AtomicSharedPreferences,
    private val gson: Gson,
) {

    companion object {
        private const val KEY_FTUE_RESPONSES = "ftue_responses"
    }

    data class CachedFTUEResponse(
        val ftueId: String,
        val ftueResponse: FtueResponse,
    )

    /**
     * Parses every stored entry on each call. A missing set gives an empty list.
     */
    fun getCachedResponses(): List<CachedFTUEResponse> {
        return sharedPrefs.getStringSet(KEY_FTUE_RESPONSES)?.map {
            gson.fromJson(it, CachedFTUEResponse::class.java)
        }.orEmpty()
    }

    fun findById(id: String): CachedFTUEResponse? {
        return getCachedResponses().find { it.ftueId == id }
    }

    fun save(data: CachedFTUEResponse) {
        replaceAll(listOf(data))
    }

    fun saveFtue(ftueId: String, ftue: List<FtuePage>, warnings: List<FtueBanner>) {
        save(CachedFTUEResponse(ftueId, FtueResponse(ftue, warnings)))
    }

    /**
     * This merges rather than replaces. Stored entries whose ID is absent from list are kept, and
     * this class never removes an entry. When list repeats an ID, its first occurrence wins.
     */
    fun replaceAll(list: List<CachedFTUEResponse>) {
        // New entries come first so they win over stored ones with the same ID
        val updated = (list + getCachedResponses()).distinctBy { it.ftueId }
        sharedPrefs.commitEdit {
            putStringSet(
                KEY_FTUE_RESPONSES,
                updated.map { gson.toJson(it) }.toSet(),
            )
        }
    }
}
