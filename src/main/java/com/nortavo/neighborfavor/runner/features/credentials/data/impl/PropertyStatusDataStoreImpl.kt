/*
 * Keeps property statuses in a proto DataStore, exposing them as a flow of PropertyStatuses and
 * merging new entries into the stored map by status name.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import androidx.datastore.core.DataStore
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.PropertyStatusStore
import com.nortavo.neighborfavor.runner.features.credentials.data.api.PropertyStatuses
import kotlinx.coroutines.flow.map
import logging.Logger

internal class PropertyStatusDataStoreImpl(
    private val dataStore: DataStore<PropertyStatusProto>
) : PropertyStatusStore {

    override fun observeStatuses() = dataStore.data.map {
        it.toCredentialData()
    }

    override suspend fun saveStatuses(statuses: Map<String, Credential.Property.Status>): PropertyStatuses {
        return dataStore.updateData {
            Logger.debug("updating $dataStore: $statuses")
            // Incoming keys overwrite existing ones and others are kept: stored {a: X} plus {a: Y,
            // b: Z} becomes {a: Y, b: Z}; the returned value is the newly written data.
            it.copy(statuses = it.statuses + statuses.mapValues { entry -> entry.value.name })
        }.toCredentialData()
    }
}
