/*
 * Stores CachedNotice objects as Gson JSON strings in the injected preferences, one key per id,
 * and turns them back into objects on read.
 */
package com.nortavo.neighborfavor.runner.model.manager

import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import app.ui.state.CachedNotice as Ftue
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper

class FtueStore(
    private val sharedPrefs: AtomicSharedPreferences,
    private val gson: Gson,
    private val timeUtils: DateTimeHelper
) {
    fun saveAll(list: List<Ftue>) {
        // Every item in one call gets the same epoch-second stamp, set on the caller's objects
        // before serializing, so the stamp is part of the stored JSON.
        val cachedAt = timeUtils.currentEpochSecond()
        list.forEach { it.cachedAt = cachedAt }

        sharedPrefs.commitEdit {
            list.forEach { ftue ->
                putString(ftue.id, gson.toJson(ftue))
            }
        }
    }

    fun loadAll(): List<Ftue>? {
        // Returns null when the preferences give no map; every stored value must be a JSON string,
        // or the cast throws.
        return sharedPrefs.getAll()
            ?.map { (_, value) ->
                gson.fromJson(value as String, Ftue::class.java) as Ftue
            }
    }

    fun loadFtue(id: String): Ftue? {
        val string = sharedPrefs.getString(id)
        // Null means no entry exists under this id.
        return if (string != null) {
            gson.fromJson(string, Ftue::class.java)
        } else null
    }

    fun clearAll() {
        sharedPrefs.commitEdit { clear() }
    }
}
