/*
 * Stores two boolean flags, whether the user is currently opted in and whether the app needs a
 * restart, in a preferences DataStore file, and reads them back as a stream of RestartState. Reads
 * map each emitted Preferences snapshot into one RestartState, while each setter edits a single
 * key.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import experiments.RestartState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ExperimentalFeaturesDataStore(context: Context) {
    /**
     * If the file can't be read as preferences, the handler replaces it with empty preferences, so
     * both flags fall back to false instead of the read failing.
     */
    private val dataStore = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceFile = { context.preferencesDataStoreFile(EXPERIMENTAL_FEATURES_PREFERENCES_NAME) },
    )
    private val needRestartAppKey = booleanPreferencesKey(NEED_RESTART_APP_PREFERENCE)
    private val currentOptInKey = booleanPreferencesKey(CURRENT_OPTED_IN_VALUE_PREFERENCE)

    fun needsRestartForBetaProgramStatusChange(): Flow<RestartState> {
        // Emits a new RestartState whenever the stored preferences change; a key never written
        // reads as false.
        return dataStore.data.map { preferences ->
            RestartState(
                currentOptedIn = preferences[currentOptInKey] ?: false,
                isNeedRestartApp = preferences[needRestartAppKey] ?: false
            )
        }
    }

    /**
     * Each edit commits one key atomically and leaves the other flag as stored.
     */
    suspend fun setCurrentOptedIn(optedIn: Boolean) {
        dataStore.edit { preferences ->
            preferences[currentOptInKey] = optedIn
        }
    }

    suspend fun setNeedRestartApp(restartApp: Boolean) {
        dataStore.edit { preferences ->
            preferences[needRestartAppKey] = restartApp
        }
    }

    companion object {
        private const val CURRENT_OPTED_IN_VALUE_PREFERENCE = "current_opted_in"
        private const val NEED_RESTART_APP_PREFERENCE = "need_restart_app"
        private const val EXPERIMENTAL_FEATURES_PREFERENCES_NAME = "experimental_features_data_store"
    }

}
