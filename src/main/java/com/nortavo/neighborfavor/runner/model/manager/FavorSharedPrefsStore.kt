/*
 * Keeps favors as a set of JSON strings in shared preferences, plus the id of the current favor,
 * and mirrors both through two BehaviorSubjects. Each save or delete rewrites the whole set,
 * reloads it from preferences and emits the reloaded list on favors, so subscribers see only what
 * parses back. The current favor id is stored separately and checked against the list at
 * construction, and again after a save when no id is set. Deleting a favor also releases its cache
 * file, stage params, checklist state and unread chat count.
 */
package com.nortavo.neighborfavor.runner.model.manager

import android.annotation.SuppressLint
import android.content.Context
import app.chat2.ChatManager
import app.flow.CoroutineLauncher.launch
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorChecklistFragment
import com.nortavo.neighborfavor.runner.feature.favor.data.FavorDto
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import com.squareup.moshi.Moshi
import favor.mapping.FavorMapper
import dranotro.FavorFileUtils
import rx.subjects.BehaviorSubject
private const val TAG = "FavorSharedPrefsStore"

/** Stores all favors. */
@SuppressLint("ApplySharedPref")
class FavorSharedPrefsStore(
    private val appContext: Context,
    private val sharedPrefs: AtomicSharedPreferences,
    private val stageParamsStore: FavorStageParamsStore,
    private val timeUtils: DateTimeHelper,
    private val favorMapper: FavorMapper,
    private val appScope: DispatcherScope,
    private val chatManager: ChatManager,
    moshi: Moshi,
) {
    /**
     * Declared before favors, whose initializer calls loadFavors and needs this adapter; Kotlin
     * runs property initializers in textual order, so moving it below would leave it unset at that
     * point.
     */
    private val favorAdapter = moshi.adapter(FavorDto::class.java)

    val favors: BehaviorSubject<List<Favor>> = BehaviorSubject.create(loadFavors())

    val currentFavor: BehaviorSubject<Favor?> = BehaviorSubject.create()

    init {
        currentFavor.subscribe {
            LogHelper.log(
                TAG,
                "currentFavor=$it"
            )
        }
        favors.subscribe {
            LogHelper.log(
                TAG,
                "favors=$it"
            )
        }
        // Runs after favors and currentFavor are initialized; a stored id that matches no favor is
        // replaced by the first favor (lowest acceptedMillis), or null when the list is empty.
        initCurrentFavorId()
    }

    private fun initCurrentFavorId() {
        val allFavors = favors.getValue().map { it.favorId }
        LogHelper.log(TAG, "initCurrentFavorId: allFavors=$allFavors")
        setCurrentFavorId(if (currentFavorId in allFavors) currentFavorId else allFavors.firstOrNull())
    }

    fun delete(id: String) {
        val favors = this.favors.getValue()!!
        val favor = favors.find { it.favorId == id }

        // Delete any cached files.
        if (favor != null) {
            val file = FavorFileUtils.getCacheFile(favor, appContext)
            if (file?.exists() == true) {
                file.delete()
            }

            // Release other data associated with this favor.
            val favorStageResolver = FavorApp.from(appContext).favorStageResolver
            favorStageResolver.disposeGraphForFavor(favor)
            stageParamsStore.deleteStageParams(id)
            FavorChecklistFragment.clearFavor(appContext, id)
        }

        // Clear the current favor if it is the deleted one.
        if (currentFavorId == id) {
            // Only clears the id; no other favor becomes current until a later saveFavors finds
            // the id null.
            setCurrentFavorId(null)
        }

        appScope.launch {
            chatManager.clearUnreadCount(id)
        }

        // Rewrites the whole set without the deleted favor; when the id matches nothing, favor is
        // null and the set is rewritten with the same favors.
        sharedPrefs.commitEdit {
            putStringSet(
                KEY_FAVORS,
                (favors - favor).mapNotNull { item ->
                    favorAdapter.toJson(item?.let { favorMapper.mapToDto(it).getOrNull() })
                }.toSet()
            )
        }
        this.favors.onNext(loadFavors())
    }

    fun deleteAll() {
        // Iterates a snapshot of the list taken before the first delete, while each delete
        // rewrites the set and re-emits favors.
        favors.getValue().forEach { delete(it.favorId) }
    }

    fun findFavor(id: String): Favor? {
        return favors.getValue()?.find { it.favorId == id }
    }

    fun loadFavors(): List<Favor> {
        return sharedPrefs
            .getStringSet(KEY_FAVORS)
            ?.mapNotNull {
                // Entries that fail to parse or map are dropped; the string set has no order, so
                // sorting by acceptedMillis gives an ascending list.
                favorAdapter.fromJson(it)?.let(favorMapper::mapToDomain)?.getOrNull()
            }
            ?.sortedBy { it.acceptedMillis } ?: emptyList()
    }

    val currentFavorId: String?
        get() = sharedPrefs.getString(KEY_CURRENT_FAVOR_ID).also {
            LogHelper.log(TAG, "getCurrentFavorId: id=$it")
        }

    fun isAvailable(): Boolean {
        return true
    }

    fun isFavorStale(favor: Favor?, favorTtl: Long?): Boolean {
        val maxTimeout: Long = favorTtl ?: FAVOR_TTL_MILLI
        val currentTimeMillis = timeUtils.currentInstant().toEpochMilli()
        LogHelper.log(
            TAG,
            "isFavorStale: favorId=${favor?.favorId} maxTimeout=$maxTimeout favor=$favor currentTimeMillis=$currentTimeMillis"
        )
        // Example: cachedAt 1_000_000 with no ttl gives a limit of 1_120_000; at 1_120_000 the
        // favor is still fresh, at 1_120_001 it is stale.
        return favor == null || favor.cachedAt + maxTimeout < timeUtils.currentInstant().toEpochMilli()
    }

    fun saveFavor(favor: Favor) {
        saveFavors(listOf(favor))
        if (favor.favorId == currentFavorId) {
            currentFavor.onNext(favor)
        }
    }

    fun saveFavors(list: List<Favor>) {
        val allFavors = list + favors.getValue()
        // distinctBy keeps the first favor for each id, and the new list comes first, so a saved
        // favor replaces a stored one with the same id.
        val distinctFavors = allFavors.distinctBy { it.favorId }

        sharedPrefs.commitEdit {
            putStringSet(
                KEY_FAVORS,
                distinctFavors.map {
                    // Restamps cachedAt on every kept favor, stored ones included, by mutating the
                    // objects, so isFavorStale then treats all of them as freshly cached.
                    it.cachedAt = timeUtils.currentInstant().toEpochMilli()
                    favorAdapter.toJson(favorMapper.mapToDto(it).getOrNull())
                }.toSet()
            )
        }
        favors.onNext(loadFavors())

        // Runs after the new set is loaded, so it picks from the favors this call saved.
        if (currentFavorId == null) {
            initCurrentFavorId()
        }
    }

    fun setCurrentFavorId(value: String?) {
        LogHelper.log(TAG, "setCurrentFavorId: id=$value")
        sharedPrefs.commitEdit {
            putString(KEY_CURRENT_FAVOR_ID, value)
        }
        // Looks the id up in the current favors value, so an id with no matching favor emits null.
        currentFavor.onNext(value?.let(::findFavor))
    }

    companion object {
        const val KEY_FAVORS = "favors"
        const val KEY_CURRENT_FAVOR_ID = "current_favor_id"
        const val FAVOR_TTL_MILLI = 120_000L
    }
}
