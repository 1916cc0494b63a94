/*
 * Wraps a Gson JsonObject without reading any fields from it. toJsonPayload serializes the object
 * again on each call, and toString embeds that string.
 */
package app.notification2

import com.google.gson.JsonObject

class GlobalNotificationChannelSetting(private val obj: JsonObject) {
    fun toJsonPayload(): String {
        return obj.toString()
    }

    override fun toString(): String {
        return "GlobalNotificationChannelSetting(jsonPayload='${this.toJsonPayload()}')"
    }

}
