/*
 * Parses a filter's id, name and default flag from JSON and derives a custom type string from
 * them. toJson writes the three parsed fields back into a new JsonObject.
 */
package app.notification2

import app.json.getBooleanOrDefault
import app.json.getLongOrDefault
import app.json.getStringOrDefault
import com.google.gson.JsonObject

class NotificationFilter(obj: JsonObject) {
    val id = obj.getLongOrDefault("id", 0L)
    val name = obj.getStringOrDefault("name", "")
    val isDefault = obj.getBooleanOrDefault("is_default", false)

    /**
     * A default filter maps to "*" and any other filter to its id as text. For example, id 42 with
     * is_default false gives "42". The value is computed on first access only.
     */
    val customType by lazy {
        if (this.isDefault)
            "*"
        else
            this.id.toString()
    }

    fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("is_default", isDefault)
        }
    }

    override fun toString(): String {
        return "NotificationFilter(id='${this.id}', name='${this.name}', isDefault=${this.isDefault}, customType=${this.customType})"
    }

}
