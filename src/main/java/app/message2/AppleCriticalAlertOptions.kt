/*
 * Holds a critical alert's name and volume and converts them to and from JSON. fromJson falls back
 * to "default" and 1.0 for missing keys, the same defaults the constructor uses, so both ways of
 * building agree.
 */
package app.message2

import app.json.getDoubleOrDefault
import app.json.getStringOrDefault
import app.json.HashUtils.hashOf
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AppleCriticalAlertOptions(
    @SerializedName("name") private val name: String = "default",
    @SerializedName("volume") private val volume: Double = 1.0
) {

    fun toJson(): JsonObject {
        return JsonObject().also {
            it.addProperty("name", name)
            it.addProperty("volume", volume)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || other !is AppleCriticalAlertOptions) return false
        // Double.compareTo is used instead of ==, so two NaN volumes count as equal and 0.0 and
        // -0.0 do not.
        return other.volume.compareTo(volume) == 0 && name.equals(other.name)
    }

    override fun hashCode(): Int {
        return hashOf(name, volume)
    }

    override fun toString(): String {
        return "AppleCriticalAlertOptions{name='" + name + '\'' + ", volume=" + volume + '}'
    }

    companion object {
        /**
         * For example, an empty object gives name "default" and volume 1.0.
         */
        fun fromJson(jsonObject: JsonObject): AppleCriticalAlertOptions {
            return AppleCriticalAlertOptions(
                jsonObject.getStringOrDefault("name", "default"),
                jsonObject.getDoubleOrDefault("volume", 1.0)
            )
        }
    }
}
