// Stand-in for the chat SDK's group channel (com.sendbird.android.channel.GroupChannel; also named
// `GroupChannel2` by the layer), written from the chat layer's callers: a channel with members, read
// from the server's JSON ("members", "member_count", "my_role" besides the base fields); X/C1/E1 are
// the short forms of the row id in the cache, the last message and the member lookup.
package com.sendbird.android.channel

import app.sendbird.connection.ConnectionManager
import app.message2.BaseMessage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.Member

open class GroupChannel(context: ConnectionManager?, json: JsonObject) : BaseChannel(context, json) {
    val members: MutableList<Member> = json.get("members")?.takeIf { it.isJsonArray }?.asJsonArray
        ?.map { Member(context, it.asJsonObject) }?.toMutableList() ?: mutableListOf()
    var memberCount: Int = json.get("member_count")?.takeUnless { it.isJsonNull }?.asInt ?: members.size
    var myRole: String = json.str("my_role").orEmpty()
    var dbRowId: Long = 0L
    var lastMessage: BaseMessage? = null

    fun X(): Long = dbRowId
    fun C1(): BaseMessage? = lastMessage

    /** The member with the given user id, if any. */
    fun E1(userId: String): Member? = members.firstOrNull { it.userId == userId }

    override val channelType: ChannelType
        get() = ChannelType.GROUP

    override fun toJson(): JsonObject = super.toJson().apply {
        add("members", JsonArray().also { array -> members.forEach { array.add(it.toJson()) } })
        addProperty("member_count", memberCount)
        addProperty("my_role", myRole)
    }
}

typealias GroupChannel2 = GroupChannel
