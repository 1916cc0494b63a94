/*
 * Holds one open channel entry from a member count payload together with the JSON object it came
 * from.
 */
package app.command2

import com.google.gson.JsonObject

class OpenChannelMemberCountData(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long,
    val participantCount: Int
) {
    /**
     * Equality compares the raw JSON object as well as the three values. Two entries with the same
     * URL, ts and count but different extra JSON keys are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenChannelMemberCountData) return false

        if (obj != other.obj) return false
        if (channelUrl != other.channelUrl) return false
        if (ts != other.ts) return false
        return participantCount == other.participantCount
    }

    override fun hashCode(): Int {
        // Combines the field hashes in the order equals compares them, multiplying by 31 at each
        // step, so equal entries hash alike.
        var result = obj.hashCode()
        result = 31 * result + channelUrl.hashCode()
        result = 31 * result + ts.hashCode()
        result = 31 * result + participantCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenChannelMemberCountData(obj=$obj, channelUrl=$channelUrl, ts=$ts, participantCount=$participantCount)"
    }
}
