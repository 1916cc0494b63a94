/*
 * Wraps a map from string keys to property statuses with value equality, so two wrappers holding
 * equal maps are equal and hash alike; with no argument it holds an empty map.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.api

class PropertyStatuses(
    val statusMap: Map<String, Credential.Property.Status> = emptyMap()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PropertyStatuses) return false

        if (statusMap != other.statusMap) return false

        return true
    }

    override fun hashCode(): Int {
        return statusMap.hashCode()
    }

    /**
     * The printed name is PropertyStatus, which is not the class name, so search logs for that
     * string.
     */
    override fun toString(): String {
        return "PropertyStatus(statusMap=$statusMap)"
    }
}
