/*
 * Carries one market entry's attributes read from JSON. Every constructor parameter has a default,
 * so a caller can leave out any of them. Equality and hashing cover all seven fields, including
 * the private distance and the nested Coordinates, which brings its own value equality.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.google.gson.annotations.SerializedName

class Properties(val id: Int = 0,
                 @SerializedName("market_id")
                 val marketId: String? = null,
                 var name: String? = null,
                 val vehicles: List<String>? = null,
                 @SerializedName("is_military")
                 val isMilitary: Boolean = false,
                 @SerializedName("center_coordinate")
                 val centerCoordinate: Coordinates? = null,
                 private val distance: Double = 0.0) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Properties) return false
        if (this.id != other.id) return false
        if (this.marketId != other.marketId) return false
        if (this.name != other.name) return false
        // List equality compares elements in order, so the same vehicles listed in a different
        // order make two objects unequal.
        if (this.vehicles != other.vehicles) return false
        if (this.isMilitary != other.isMilitary) return false
        if (this.centerCoordinate != other.centerCoordinate) return false
        // distance uses compareTo for the same NaN and signed-zero handling that Double.hashCode
        // gives it below.
        if (this.distance.compareTo(other.distance) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (marketId?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (vehicles?.hashCode() ?: 0)
        result = result * 31 + isMilitary.hashCode()
        result = result * 31 + (centerCoordinate?.hashCode() ?: 0)
        result = result * 31 + distance.hashCode()
        return result
    }

    override fun toString(): String {
        return "Properties(id=$id, marketId=$marketId, name=$name, vehicles=$vehicles, isMilitary=$isMilitary, centerCoordinate=$centerCoordinate, distance=$distance)"
    }


}
