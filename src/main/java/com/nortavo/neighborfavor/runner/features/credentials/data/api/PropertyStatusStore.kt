package com.nortavo.neighborfavor.runner.features.credentials.data.api

import zh.i_2

interface PropertyStatusStore {
    fun observeStatuses(): i_2<PropertyStatuses>
    /**
     * Suspends. Takes a key-to-status map and returns a PropertyStatuses value.
     */
    suspend fun saveStatuses(statuses: Map<String, Credential.Property.Status>): PropertyStatuses
}
