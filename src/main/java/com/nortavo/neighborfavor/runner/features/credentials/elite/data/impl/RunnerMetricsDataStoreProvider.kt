package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import credentials.CredentialSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import logging.Logger

class RunnerMetricsDataStoreProvider(
    private val context: Context,
    private val credentialDataStoreDirectoryProvider: CredentialSource,
) {
    /**
     * Holds at most one user's store. It is read and replaced only inside getDataStore's lock.
     */
    private var runnerMetricsDataStore: DataStoreInstance? = null

    /**
     * The scope of the cached store. It is read and replaced only inside getDataStore's lock.
     */
    private var runnerMetricsDataStoreScope: CoroutineScope? = null

    /**
     * The file sits under the value CredentialSource returns for this user, so each user's metrics
     * live in a separate file.
     */
    private fun buildDataStoreFilePath(userId: String) =
        "${credentialDataStoreDirectoryProvider.getCredentialFor(userId)}/runner-metrics-data-store"

    private data class DataStoreInstance(
        val userId: String,
        val dataStore: DataStore<Preferences>,
    )

    /**
     * A corrupt file is replaced by empty preferences instead of failing reads. The SupervisorJob
     * keeps one failed child from cancelling this store's IO scope.
     */
    private fun createDataStore(userId: String): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            scope = CoroutineScope(
                Dispatchers.IO + SupervisorJob(),
            ).also { runnerMetricsDataStoreScope = it },
            produceFile = {
                context.preferencesDataStoreFile(
                    buildDataStoreFilePath(userId),
                )
            },
        ).also {
            Logger.log("building metrics data store for id: $userId")
        }
    }

    // Only one data store is kept; it is rebuilt when a different user asks for it.
    fun getDataStore(userId: String) = synchronized(this) {
        Logger.log("getting metrics data store instance for id: $userId")
        // The cache is reused only for the same user id. Any other id shuts down the cached store
        // and builds a new one that replaces it.
        runnerMetricsDataStore?.takeIf { it.userId == userId }?.dataStore ?: run {
            runnerMetricsDataStoreScope?.let { runBlocking { it.coroutineContext.job.cancelAndJoin() } }
            createDataStore(userId)
        }.also {
            runnerMetricsDataStore = DataStoreInstance(userId, it)
        }
    }
}
