package app.settings

import com.google.gson.JsonObject

/**
 * The user's push settings as the login reply carries them ("push_trigger_option", "do_not_disturb").
 */
class NotificationSettings(json: JsonObject) {
    val pushTriggerOption: String = json.get("push_trigger_option")?.takeUnless { it.isJsonNull }?.asString ?: "all"
    val doNotDisturb: Boolean = json.get("do_not_disturb")?.takeUnless { it.isJsonNull }?.asBoolean ?: false

    override fun toString(): String = "NotificationSettings(pushTriggerOption='$pushTriggerOption', doNotDisturb=$doNotDisturb)"
}
