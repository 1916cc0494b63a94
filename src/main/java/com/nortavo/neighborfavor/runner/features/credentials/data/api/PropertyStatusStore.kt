/*
 * Declares an asynchronous store that streams property statuses and saves a key-to-status map,
 * returning a PropertyStatuses value.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.api

import kotlinx.coroutines.flow.Flow

interface PropertyStatusStore {
    fun observeStatuses(): Flow<PropertyStatuses>
    suspend fun saveStatuses(statuses: Map<String, Credential.Property.Status>): PropertyStatuses
}
