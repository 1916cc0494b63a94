/*
 * Keeps a Gson JsonObject unparsed. toJsonPayload serializes it again on each call, and toString
 * shows that string.
 */
package app.notification2

import com.google.gson.JsonObject

class NotificationTemplateList(private val obj: JsonObject) {
    fun toJsonPayload(): String {
        return obj.toString()
    }

    override fun toString(): String {
        return "NotificationTemplateList(jsonPayload='${this.toJsonPayload()}')"
    }

}
