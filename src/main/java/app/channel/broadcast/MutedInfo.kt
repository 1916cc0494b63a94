package app.channel.broadcast

import com.google.gson.JsonObject

import app.json.getBooleanOrDefault
import app.json.getLongOrDefault
import app.json.getStringOrNull

class MutedInfo(obj:JsonObject) {
    val isMuted: Boolean = getBooleanOrDefault(obj, "is_muted", false)
    val description: String? = getStringOrNull(obj, "description")
    /**
     * A missing start_at, end_at or remaining_duration reads as -1, and a missing is_muted reads
     * as false.
     */
    val startAt: Long = getLongOrDefault(obj, "start_at", -1)
    val endAt: Long = getLongOrDefault(obj, "end_at", -1)
    val remainingDuration: Long = getLongOrDefault(obj, "remaining_duration", -1)

    override fun toString(): String {
        return "MutedInfoResult(isMuted=$isMuted, description=$description, startAt=$startAt, endAt=$endAt, remainingDuration=$remainingDuration)"
    }
}
