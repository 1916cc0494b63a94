package app.message2

import com.google.gson.JsonElement

/**
 * A plugin attached to a user message ("type", "vendor", "detail"); kept as sent so it is written
 * back unchanged.
 */
class UiComponent private constructor(private val json: JsonElement) {
    fun toJson(): JsonElement = json.deepCopy()

    override fun toString(): String = "UiComponent($json)"

    companion object {
        fun fromJson(json: JsonElement): UiComponent = UiComponent(json.deepCopy())
    }
}
