/*
 * Treats every entry in its preferences as a Gson JSON FavorStageParams record. Deleting by favor
 * id removes all matching records in one commit.
 */
package com.nortavo.neighborfavor.runner.model.manager

import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.db.FavorStageParams
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences

class FavorStageParamsStore(
    private val sharedPrefs: AtomicSharedPreferences,
    private val gson: Gson,
) {
    fun deleteStageParams(id: String) {
        // When getAll yields null, there is nothing to delete and the method returns.
        val stageParams = getStageParams() ?: return
        val stageParamsToDelete = stageParams.filter { it.favorId == id }
        if (stageParamsToDelete.isNotEmpty()) {
            sharedPrefs.commitEdit {
                // Each record is removed under its own key property.
                stageParamsToDelete.forEach { remove(it.key) }
            }
        }
    }

    fun getStageParams(): List<FavorStageParams>? {
        return sharedPrefs.getAll()?.map {
            gson.fromJson(it.value as String, FavorStageParams::class.java) as FavorStageParams
        }
    }
}
