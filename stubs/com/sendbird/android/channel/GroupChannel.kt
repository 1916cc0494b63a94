// Stand-in for the chat SDK's group channel (com.sendbird.android.channel.GroupChannel; also named
// `GroupChannel2` by the layer), written from the chat layer's callers: a channel with members, read
// from the server's JSON ("members", "member_count", "my_role", the is_* flags and "member_state" besides the
// base fields); the message chunk is the range of its messages held in the cache; X/C1/E1 are
// the short forms of the row id in the cache, the last message and the member lookup; T1/y1/I those
// of the unread message count, the custom type and the data, e0 whether it is frozen; "is_muted" gives
// the current user's muted state.
package com.sendbird.android.channel

import app.sendbird.connection.ConnectionManager
import app.message.MessageChunk
import app.message2.BaseMessage
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState

open class GroupChannel(context: ConnectionManager?, json: JsonObject) : BaseChannel(context, json) {
    val members: MutableList<Member> = json.get("members")?.takeIf { it.isJsonArray }?.asJsonArray
        ?.map { Member(context, it.asJsonObject) }?.toMutableList() ?: mutableListOf()
    var memberCount: Int = json.get("member_count")?.takeUnless { it.isJsonNull }?.asInt ?: members.size
    var myRole: String = json.str("my_role").orEmpty()
    var isSuper: Boolean = json.get("is_super")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
    var isBroadcast: Boolean = json.get("is_broadcast")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
    var isExclusive: Boolean = json.get("is_exclusive")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
    var isPublic: Boolean = json.get("is_public")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
    var myMemberState: MemberState = MemberState.from(json.str("member_state"))
    var unreadMessageCount: Int = json.get("unread_message_count")?.takeUnless { it.isJsonNull }?.asInt ?: 0
    var myMutedState: MutedState = MutedState.from(json.get("is_muted")?.takeUnless { it.isJsonNull }?.asBoolean ?: false)
    var messageChunk: MessageChunk? = null

    fun C1(): BaseMessage? = lastMessage

    /** Short forms of the unread message count, the custom type and the data. */
    fun T1(): Int = unreadMessageCount
    fun y1(): String = customType
    fun I(): String = data

    /** Whether the channel is frozen (short form). */
    fun e0(): Boolean = isFrozen

    /** The member with the given user id, if any. */
    fun E1(userId: String): Member? = members.firstOrNull { it.userId == userId }

    override val channelType: ChannelType
        get() = ChannelType.GROUP

    /** When the current user gets pushes for this channel. */
    enum class PushTriggerOption(val value: String) {
        DEFAULT("default"),
        ALL("all"),
        OFF("off"),
        MENTION_ONLY("mention_only")
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        add("members", JsonArray().also { array -> members.forEach { array.add(it.toJson()) } })
        addProperty("member_count", memberCount)
        addProperty("my_role", myRole)
        addProperty("is_super", isSuper)
        addProperty("is_broadcast", isBroadcast)
        addProperty("is_exclusive", isExclusive)
        addProperty("is_public", isPublic)
        addProperty("member_state", myMemberState.value)
        addProperty("unread_message_count", unreadMessageCount)
        addProperty("is_muted", myMutedState == MutedState.MUTED)
    }
}

typealias GroupChannel2 = GroupChannel
