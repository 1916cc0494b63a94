/*
 * Holds a member-count JSON object together with its channel URL and a timestamp.
 */
package app.command2

import com.google.gson.JsonObject

data class GroupChannelMemberCountData(
    val obj: JsonObject,
    val channelUrl: String,
    val ts: Long
)
