package app.settings

import com.google.gson.JsonObject

/**
 * The user's push settings as the login reply carries them ("push_trigger_option", "do_not_disturb"),
 * with which SDK statistics the app allows ("allowed_notification") and whether they are uploaded
 * ("push_enabled").
 */
class NotificationSettings(json: JsonObject) {
    val pushTriggerOption: String = json.get("push_trigger_option")?.takeUnless { it.isJsonNull }?.asString ?: "all"
    val doNotDisturb: Boolean = json.get("do_not_disturb")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
    val allowedNotification: List<String>? = json.get("allowed_notification")?.takeIf { it.isJsonArray }?.asJsonArray
        ?.mapNotNull { it.takeUnless { e -> e.isJsonNull }?.asString }
    val isPushEnabled: Boolean = json.get("push_enabled")?.takeUnless { it.isJsonNull }?.asBoolean ?: false

    override fun toString(): String = "NotificationSettings(pushTriggerOption='$pushTriggerOption', doNotDisturb=$doNotDisturb)"
}
