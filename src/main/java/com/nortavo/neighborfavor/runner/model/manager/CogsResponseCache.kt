package com.nortavo.neighborfavor.runner.model.manager

import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CogsResponse

/**
 * Manager for caching CogsResponse by Favor ID in SharedPreferences, allowing
 * quick retrieval of all cogs for a specific favor
 */
class CogsResponseCache(
    private val sharedPrefs: AtomicSharedPreferences,
    private val gson: Gson,
) {

    companion object {
        private const val KEY_COGS_RESPONSES = "cogs_responses"
    }

    data class CachedCogsResponse(
        val favorId: String,
        val runnerReceiptsTotal: Int,
        val orderItemsTotal: Int,
        val cogsResponse: CogsResponse,
    )

    fun getCachedResponses(): List<CachedCogsResponse> {
        return sharedPrefs.getStringSet(KEY_COGS_RESPONSES)?.map {
            gson.fromJson(it, CachedCogsResponse::class.java)
        }.orEmpty()
    }

    /**
     * Each lookup rereads and parses the whole stored set. It returns null when no entry has this
     * favor ID.
     */
    fun findById(id: String): CachedCogsResponse? {
        return getCachedResponses().find { it.favorId == id }
    }

    fun save(data: CachedCogsResponse) {
        replaceAll(listOf(data))
    }

    fun saveCogs(favorId: String, runnerReceiptsTotal: Int, orderItemsTotal: Int, cogsResponse: CogsResponse) {
        save(CachedCogsResponse(favorId, runnerReceiptsTotal, orderItemsTotal, cogsResponse))
    }

    /**
     * This merges rather than replaces. Stored entries for favor IDs not in list survive, and
     * nothing here ever deletes one. When list repeats a favor ID, its first entry wins.
     */
    fun replaceAll(list: List<CachedCogsResponse>) {
        // New entries come first so they win over stored ones with the same ID
        val updated = (list + getCachedResponses()).distinctBy { it.favorId }
        sharedPrefs.commitEdit {
            putStringSet(
                KEY_COGS_RESPONSES,
                updated.map { gson.toJson(it) }.toSet(),
            )
        }
    }
}
