/*
 * Reads the label, template key, template variables and tags out of a JSON object once, at
 * construction. Absent fields fall back to an empty string, an empty object or an empty list.
 */
package app.notification2

import app.json.getJsonObjectOrDefault
import app.json.getStringList
import app.json.getStringMap
import app.json.getStringOrDefault
import com.google.gson.JsonObject

class NotificationData(obj: JsonObject) {
    val label = obj.getStringOrDefault("label", "")
    val templateKey = obj.getStringOrDefault("template_key", "")
    val templateVariables = obj.getJsonObjectOrDefault("template_variables", JsonObject()).getStringMap()
    /**
     * A null result from getStringList becomes an empty list here.
     */
    val tags = obj.getStringList("tags") ?: emptyList()

    override fun toString(): String {
        return "NotificationData(label='${this.label}', templateKey='${this.templateKey}', templateVariables=${this.templateVariables}, tags=${this.tags})"
    }

}
