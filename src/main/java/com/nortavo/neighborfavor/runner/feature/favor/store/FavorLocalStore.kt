/*
 * Keeps DranoTro objects in AtomicSharedPreferences as Gson JSON strings keyed by favorId, so
 * loadFavor(id) reads back what saveFavor stored and removeFavor deletes it.
 */
package com.nortavo.neighborfavor.runner.feature.favor.store

import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.feature.favor.models.DranoTro
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences

class FavorLocalStore(
    private val sharedPrefs: AtomicSharedPreferences,
    private val gson: Gson,
) {

    fun removeFavor(id: String) {
        sharedPrefs.commitEdit { remove(id) }
    }

    /**
     * Yields null when nothing is stored under id.
     */
    fun loadFavor(id: String): DranoTro? {
        val json = sharedPrefs.getString(id)

        return if (json != null) {
            gson.fromJson(json, DranoTro::class.java)
        } else {
            null
        }
    }

    fun saveFavor(data: DranoTro) {
        sharedPrefs.commitEdit { putString(data.favorId, gson.toJson(data)) }
    }
}
