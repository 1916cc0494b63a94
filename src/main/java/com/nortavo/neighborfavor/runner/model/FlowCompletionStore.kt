/*
 * Stores, per favor id, whether the delivery-photo and location-check flows are finished, as
 * boolean flags in shared preferences. Each key is the favor id plus a flow suffix. A flag never
 * set reads as false, and this class only ever writes true.
 */
package com.nortavo.neighborfavor.runner.model

class FlowCompletionStore(private val sharedPrefs: AtomicSharedPreferences) {

    fun isDeliveryPhotoFlowComplete(favorId: String) =
            sharedPrefs.getBoolean("${favorId}_DELIVERY_PHOTO_FLOW_COMPLETE", false)

    fun isLocationCheckFlowComplete(favorId: String) =
            sharedPrefs.getBoolean("${favorId}_LOCATION_CHECK_FLOW_COMPLETE", false)

    fun markDeliveryPhotoFlowComplete(favorId: String) {
            // This key must match the one read in isDeliveryPhotoFlowComplete, or the mark is
            // never seen.
            sharedPrefs.commitEdit { putBoolean("${favorId}_DELIVERY_PHOTO_FLOW_COMPLETE", true) }
    }

    fun markLocationCheckFlowComplete(favorId: String) {
            sharedPrefs.commitEdit { putBoolean("${favorId}_LOCATION_CHECK_FLOW_COMPLETE", true) }
    }
}
