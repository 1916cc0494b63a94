/*
 * Holds map styling for a geofence, with colors and opacities taken from the JSON. Gson fills the
 * fields through @SerializedName, and the setters are private. equals and hashCode cover the same
 * five fields, so equal styles always hash alike.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.google.gson.annotations.SerializedName

class GeofenceUi {

    @SerializedName("border_color")
    lateinit var borderColor: String
        private set

    @SerializedName("border_opacity")
    var borderOpacity: Double = 0.0
        private set

    @SerializedName("fill_color")
    lateinit var fillColor: String
        private set

    @SerializedName("fill_opacity")
    var fillOpacity: Double = 0.0
        private set

    lateinit var type: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeofenceUi) return false

        // Opacities are compared with Double.compareTo, so NaN matches NaN and 0.0 differs from
        // -0.0, consistent with Double.hashCode below.
        if (this.borderOpacity.compareTo(other.borderOpacity) != 0) return false
        if (this.fillOpacity.compareTo(other.fillOpacity) != 0) return false
        if (this.type != other.type) return false
        if (this.borderColor != other.borderColor) return false
        if (this.fillColor != other.fillColor) return false

        return true
    }

    /**
     * All three lateinit strings must be set before this runs, because reading an unset lateinit
     * property throws.
     */
    override fun hashCode(): Int {
        var result = borderOpacity.hashCode()
        result = 31 * result + fillOpacity.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + borderColor.hashCode()
        result = 31 * result + fillColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeofenceUi(borderOpacity=$borderOpacity, fillOpacity=$fillOpacity, type=$type, borderColor=$borderColor, fillColor=$fillColor)"
    }

}
