/*
 * Keeps Warning objects as JSON in a private preferences file keyed by id, and mirrors the stored
 * set in a BehaviorSubject. Each save or removal commits first, then reloads every entry and
 * pushes the new list, so new subscribers get the latest list at once.
 */
package com.nortavo.neighborfavor.runner.model.manager

import android.content.Context
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning
import rx.subjects.BehaviorSubject

class WarningStorage(
    context: Context,
    private val gson: Gson,
) {
    /**
     * This must stay declared above warningsSubject: property initializers run in order, and the
     * subject's initial loadWarnings reads these preferences.
     */
    private val sharedPrefs = AtomicSharedPreferences(
        context.getSharedPreferences(
            WARNINGS_SHARED_PREFS_NAME,
            Context.MODE_PRIVATE
        )
    )

    fun saveWarning(item: Warning) {
        sharedPrefs.commitEdit {
            putString(item.id, gson.toJson(item))
        }

        warningsSubject.onNext(loadWarnings())
    }

    val warningsSubject: BehaviorSubject<List<Warning>> = BehaviorSubject.create(loadWarnings())

    fun loadWarnings(): List<Warning> {
        val warningsList = mutableListOf<Warning>()

        val map: Map<String, *>? = sharedPrefs.getAll()
        map?.values?.forEach {
            // A non-string value becomes null through the safe cast, Gson returns null for it, and
            // the entry is skipped.
            gson.fromJson((it as? String), Warning::class.java)?.let { warning ->
                warningsList.add(warning)
            }
        }

        return warningsList
    }

    fun removeWarning(id: String) {
        sharedPrefs.commitEdit {
            remove(id)
        }

        // This emits even when the id was absent, giving subscribers an unchanged list.
        val warnings = loadWarnings()
        warningsSubject.onNext(warnings)
    }

    companion object {
        const val WARNINGS_SHARED_PREFS_NAME = "warnings_shared_prefs_store"
    }
}
