/*
 * Holds the string preference keys for elite data: a modal status key and last-update timestamp
 * keys.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import androidx.datastore.preferences.core.stringPreferencesKey

object EliteDataStoreKeys {
    val eliteModalStatusKey = stringPreferencesKey("elite-modal-status")
    val updateTimestampRatingsScreen = stringPreferencesKey("update-timestamp-ratings")
    /**
     * The given string is embedded in the key name, so "x" gives the key
     * "update-timestamp-metric-x".
     */
    fun timestampMetricKey(screen: String) = stringPreferencesKey("update-timestamp-metric-$screen")
}
