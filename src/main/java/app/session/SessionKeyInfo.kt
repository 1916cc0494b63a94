/*
 * Converts a session key and its service list to and from a flat JSON object, with services stored
 * as one comma-joined string. fromJson returns null unless both fields are present. Service
 * entries that Service.a maps to null are dropped, so the list can come back shorter.
 */
package app.session

import app.json.getStringOrNull
import com.google.gson.JsonObject
import com.sendbird.android.internal.constant.Service

class SessionKeyInfo(
    val sessionKey: String,
    val services: List<Service>,
) {
    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("session_key", sessionKey)
            // For example, two services are written as "valueA,valueB", and fromJson splits them
            // on that comma.
            addProperty("services", services.joinToString(",") { (it.value) })
        }
    }

    companion object {
        fun fromJson(json: JsonObject): SessionKeyInfo? {
            val sessionKey = json.getStringOrNull("session_key")
            val services = json.getStringOrNull("services")?.split(",")
                ?.mapNotNull { Service.a(it) }
            return if (sessionKey != null && services != null) {
                SessionKeyInfo(sessionKey, services)
            } else null
        }
    }
}
