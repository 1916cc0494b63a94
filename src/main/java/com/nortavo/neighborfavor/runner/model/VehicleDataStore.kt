/*
 * Stores the selected transport mode's id under a single string key in a Preferences DataStore,
 * and reads it back with a default when no id has been saved.
 */
package com.nortavo.neighborfavor.runner.model

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.TransportMode
import app.flow.FlowHelpers

class VehicleDataStore(private val dataStore: DataStore<Preferences>) {

    private val vehicleKey = stringPreferencesKey(VEHICLE_PREFERENCE)

    // Falls back to vehicle id "1" when nothing has been stored yet
    suspend fun getVehicleSelected(): String = FlowHelpers.first(dataStore.data)[vehicleKey] ?: "1"

    /**
     * Writes only the id, then returns the same TransportMode once the edit has finished, so a
     * caller can chain on it.
     */
    suspend fun setVehicle(vehicle: TransportMode) =
        dataStore.edit { prefs ->
            prefs[vehicleKey] = vehicle.id
        }.let { vehicle }

    companion object {
        const val VEHICLE_PREFERENCE = "VEHICLE"
    }
}
