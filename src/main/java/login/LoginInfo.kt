/*
 * Turns a login response JSON object into typed fields, all computed once when the object is
 * constructed: the user, the keys, device token and push settings, the services, and the log
 * publish configuration. Equality, hashing and the string form use only the connection manager and
 * the raw JSON. So two instances built from equal JSON compare equal without comparing any derived
 * field.
 */
package login

import app.json.asJsonObjectOrDefault
import app.json.getJsonObjectOrNull
import app.json.getLongOrDefault
import app.json.getStringListOrDefault
import app.json.getStringOrNull
import app.sendbird.connection.ConnectionManager
import app.settings.NotificationSettings
import com.google.gson.JsonObject
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.stats.k_2
import com.sendbird.android.user.User
import connection.state.DeviceTokenInfo

class LoginInfo(
    private val context: ConnectionManager, val json: JsonObject
) {
    val user = User(context, json)
    val key = json.getStringOrNull("key")
    val ekey = json.getStringOrNull("ekey")
    val newKey = json.getStringOrNull("new_key")

    val deviceTokenInfo = json.let(::DeviceTokenInfo)
    val pushSettings = json.let(::NotificationSettings)

    /**
     * Gives 0 when the field is absent.
     */
    val deviceTokenLastDeletedAt = json.getLongOrDefault("device_token_last_deleted_at", 0L)

    /**
     * mapNotNull drops any name for which the lookup yields null, and a missing list gives an
     * empty result.
     */
    val services =
        json.getStringListOrDefault("services", emptyList()).mapNotNull { Service.a(it) }

    /**
     * Each key maps to a k_2 built from its value, with an empty JsonObject passed as the default;
     * a missing object gives an empty map.
     */
    val logPublishConfig = json.getJsonObjectOrNull("log_publish_config")?.entrySet()?.associate {
        it.key to k_2(it.value.asJsonObjectOrDefault(JsonObject()))
    } ?: emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginInfo) return false

        if (context != other.context) return false
        if (json != other.json) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + json.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginInfo(context=$context, json=$json)"
    }
}
