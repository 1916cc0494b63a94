/*
 * Creates the app's preferences DataStore, backed by a file in app storage and run on an
 * IO-dispatcher scope with a `SupervisorJob`. Each call opens a new instance on the same file, and
 * DataStore allows only one active instance per file in a process.
 */
package com.nortavo.neighborfavor.runner.dagger.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DataStoreModule {

    fun createSettingsDataStore(context: Context): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler {
                // If the file is corrupt, it is replaced with empty preferences, so all stored
                // values are lost.
                emptyPreferences()
            },
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        ) { context.preferencesDataStoreFile("favor_data_store") }
    }
}
