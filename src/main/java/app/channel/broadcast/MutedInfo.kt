/*
 * Reads a mute state from a Gson JsonObject once, at construction, into read-only fields, passing
 * false or -1 to the JSON helpers as fallbacks.
 */
package app.channel.broadcast

import com.google.gson.JsonObject

import app.json.getBooleanOrDefault
import app.json.getLongOrDefault
import app.json.getStringOrNull

class MutedInfo(obj:JsonObject) {
    val isMuted: Boolean = obj.getBooleanOrDefault("is_muted", false)
    val description: String? = obj.getStringOrNull("description")
    /**
     * The three long fields share -1 as their fallback, while description stays nullable instead.
     */
    val startAt: Long = obj.getLongOrDefault("start_at", -1)
    val endAt: Long = obj.getLongOrDefault("end_at", -1)
    val remainingDuration: Long = obj.getLongOrDefault("remaining_duration", -1)

    /**
     * The label reads MutedInfoResult rather than the class name, so log searches must use that
     * text.
     */
    override fun toString(): String {
        return "MutedInfoResult(isMuted=$isMuted, description=$description, startAt=$startAt, endAt=$endAt, remainingDuration=$remainingDuration)"
    }
}
