package connection.state

import com.google.gson.JsonObject

/**
 * The push device tokens the server knows for the user, as the login reply carries them
 * ("device_token_last_deleted_at").
 */
class DeviceTokenInfo(json: JsonObject) {
    val lastDeletedAt: Long = json.get("device_token_last_deleted_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    override fun toString(): String = "DeviceTokenInfo(lastDeletedAt=$lastDeletedAt)"
}
