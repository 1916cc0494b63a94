// Stand-in for the chat SDK's group channel (com.sendbird.android.channel.GroupChannel; also named
// `GroupChannel2` by the layer), written from the chat layer's callers: a channel with members, read
// from the server's JSON ("members", "member_count", "my_role", the is_* flags and "member_state" besides the
// base fields); the message chunk is the range of its messages held in the cache; X/C1/E1 are
// the short forms of the row id in the cache, the last message and the member lookup; T1/y1/I those
// of the unread message count, the custom type and the data, e0 whether it is frozen, I1 the oldest cached message time; "is_muted" gives
// the current user's muted state. The companion (j0) compares channels in a list order and builds a
// list query from its params (over the chat main object's connection). sendUserMessage sends a user
// message over the connection and keeps the acknowledged message in the cache; one that failed for want
// of a connection goes to the auto-resender.
package com.sendbird.android.channel

import app.sendbird.connection.ConnectionManager
import app.message.MessageChunk
import app.channel.broadcast.GroupChannelSortData
import app.groupchannel.GroupChannelListParams
import app.message2.BaseMessage
import com.sendbird.android.SortOrder
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.MutedState
import app.command2.buildUserMessageData
import app.json.ApiResponse
import app.message2.UserMessage
import channel.cache.channelCache
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.UserMessageCreateParams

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
    var unreadMentionCount: Int = json.get("unread_mention_count")?.takeUnless { it.isJsonNull }?.asInt ?: 0

    /** When the current user last read the channel (ms). */
    var myLastRead: Long = json.get("my_last_read")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    /** Forgets the cached message range (short form), so the channel's messages are synced anew. */
    fun A2() {
        messageChunk = null
    }

    /** Short forms of the unread mention count and its setter, and of the unread message count's setter. */
    fun S1(): Int = unreadMentionCount
    fun T2(count: Int) {
        unreadMentionCount = count
    }
    fun U2(count: Int) {
        unreadMessageCount = count
    }

    /** Whether the channel has a last message (short form). */
    fun a2(): Boolean = lastMessage != null

    /** Whether [message] is newer than the channel's last message, or the channel has none (short form). */
    fun n1(message: BaseMessage): Boolean = lastMessage.let { it == null || message.createdAt > it.createdAt }

    /**
     * Whether [message] counts as unread for the current user (short form): sent by someone else
     * after the user last read the channel.
     */
    fun o1(message: BaseMessage): Boolean =
        message.createdAt > myLastRead && message.sender?.userId.let { it == null || it != context?.currentUser?.userId }

    /** Makes [message] the last message when it is newer (short form); true when it became the last one. */
    fun N2(message: BaseMessage): Boolean {
        if (!n1(message)) return false
        lastMessage = message
        return true
    }

    /** Marks the channel as changed locally, ahead of the server (short form of the dirty flag's setter). */
    fun H2(changed: Boolean) = x0(changed)

    /** Whether the current user has joined the channel (short form); only then do unread counts move. */
    fun c0(): Boolean = myMemberState == MemberState.JOINED

    /** Whether the current user hid the channel (J2 sets it). */
    var hiddenState: HiddenState = HiddenState.from(json.str("hidden_state"))

    fun J2(state: HiddenState) {
        hiddenState = state
    }

    /** The current user's member state, and its setter (short forms). */
    fun K1(): MemberState = myMemberState
    fun P2(state: MemberState) {
        myMemberState = state
    }

    /** When the current user was invited (ms; short form K2 sets it). */
    var invitedAt: Long = json.get("invited_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    fun K2(timestamp: Long) {
        invitedAt = timestamp
    }

    /** Whether the user is already listed among the members (short form). */
    fun c2(userId: String): Boolean = members.any { it.userId == userId }

    /** When the member list last changed (ms). */
    var membersUpdatedAt: Long = 0L

    /**
     * Adds [member] as of [ts] (short form): an older change than the list already has is ignored, a
     * listed member is replaced.
     */
    @Synchronized
    fun k1(member: Member, ts: Long) {
        if (ts < membersUpdatedAt) return
        membersUpdatedAt = ts
        members.removeAll { it.userId == member.userId }
        members.add(member)
        memberCount = maxOf(memberCount, members.size)
    }

    /** Whether this is a broadcast channel (short form). */
    fun Y1(): Boolean = isBroadcast

    /**
     * Whether this is a super channel (short form): its members are not all listed, and its
     * messages are left out of the cache's message sync.
     */
    fun g2(): Boolean = isSuper

    /** The range of the channel's messages held in the cache (short form). */
    fun H1(): MessageChunk? = messageChunk

    /**
     * Extends the cached message range with the fetched ranges that touch it (in order of their
     * oldest time, so each widened range can reach the next); true when the range grew. Without a
     * cached range there is nothing to extend.
     */
    fun g3(fetchedChunks: List<MessageChunk>): Boolean {
        val chunk = messageChunk ?: return false
        val before = chunk.copy()
        fetchedChunks.sortedBy { it.oldestTs }.forEach { chunk.mergeWith(it) }
        return chunk != before
    }

    fun C1(): BaseMessage? = lastMessage

    /** When a message collection of this channel was last opened (ms; short form). */
    fun O(): Long = messageCollectionLastAccessedAt

    /** Short forms of the unread message count, the custom type and the data. */
    fun T1(): Int = unreadMessageCount
    fun y1(): String = customType
    fun I(): String = data

    /** Whether the channel is frozen (short form). */
    fun e0(): Boolean = isFrozen

    /** The creation time of the oldest message held in the cache, if any (short form). */
    fun I1(): Long? = messageChunk?.oldestTs

    /** The member with the given user id, if any. */
    fun E1(userId: String?): Member? = userId?.let { id -> members.firstOrNull { it.userId == id } }

    override val channelType: ChannelType
        get() = ChannelType.GROUP

    /**
     * Sends [params] as a user message of this channel over the connection: gives the pending message
     * at once; [handler] hears the message the server acknowledged, kept in the cache, or the pending
     * one marked failed with the error.
     */
    fun sendUserMessage(params: UserMessageCreateParams, handler: (BaseMessage, SendbirdException?) -> Unit): UserMessage {
        val context = context ?: throw SendbirdConnectionRequiredException("No connection to send on.")
        val channelManager = SendbirdChat.main?.channelManager
            ?: throw SendbirdConnectionRequiredException("The chat is not initialised.")
        val pending = UserMessage(context, channelManager, this, params)
        channelManager.requestQueue.sendWsCommand(false, buildUserMessageData(context, this, pending, params)) { result ->
            when (result) {
                is ApiResponse.Success -> {
                    val sent = UserMessage(context, channelManager, result.value.json)
                    sent.onSendingStatusChanged(SendingStatus.SUCCEEDED)
                    channelManager.channelCache.upsertMessages(this, listOf(sent))
                    handler(sent, null)
                }
                is ApiResponse.Failure -> {
                    // Without a connection the message stays pending and is resent once the user is connected again.
                    if (result.exception.code in BaseMessage.e() && context.isLocalCacheEnabled) {
                        SendbirdChat.main?.autoResender?.enqueue(this, pending)
                    } else {
                        pending.onSendingStatusChanged(SendingStatus.FAILED)
                    }
                    handler(pending, result.exception)
                }
            }
        }
        return pending
    }

    /** When the current user gets pushes for this channel. */
    enum class PushTriggerOption(val value: String) {
        DEFAULT("default"),
        ALL("all"),
        OFF("off"),
        MENTION_ONLY("mention_only")
    }

    override fun L0(json: JsonObject) {
        super.L0(json)
        json.get("members")?.takeIf { it.isJsonArray }?.asJsonArray?.let { array ->
            members.clear()
            array.forEach { members.add(Member(context, it.asJsonObject)) }
        }
        json.get("member_count")?.takeUnless { it.isJsonNull }?.let { memberCount = it.asInt }
        json.str("my_role")?.let { myRole = it }
        json.get("is_super")?.takeUnless { it.isJsonNull }?.let { isSuper = it.asBoolean }
        json.get("is_broadcast")?.takeUnless { it.isJsonNull }?.let { isBroadcast = it.asBoolean }
        json.get("is_exclusive")?.takeUnless { it.isJsonNull }?.let { isExclusive = it.asBoolean }
        json.get("is_public")?.takeUnless { it.isJsonNull }?.let { isPublic = it.asBoolean }
        json.str("member_state")?.let { myMemberState = MemberState.from(it) }
        json.get("unread_message_count")?.takeUnless { it.isJsonNull }?.let { unreadMessageCount = it.asInt }
        json.get("unread_mention_count")?.takeUnless { it.isJsonNull }?.let { unreadMentionCount = it.asInt }
        json.get("my_last_read")?.takeUnless { it.isJsonNull }?.let { myLastRead = it.asLong }
        json.get("is_muted")?.takeUnless { it.isJsonNull }?.let { myMutedState = MutedState.from(it.asBoolean) }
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
        addProperty("unread_mention_count", unreadMentionCount)
        addProperty("my_last_read", myLastRead)
        addProperty("hidden_state", hiddenState.value)
        addProperty("invited_at", invitedAt)
        addProperty("is_muted", myMutedState == MutedState.MUTED)
    }

    companion object j0 {
        /**
         * Compares two channels in the list order of [order] and [sortOrder]: a negative result puts
         * [a] before [b] in the list.
         */
        fun b(a: GroupChannel, b: GroupChannel, order: GroupChannelListQueryOrder, sortOrder: SortOrder): Int =
            d(GroupChannelSortData.fromChannel(a), GroupChannelSortData.fromChannel(b), order, sortOrder)

        /**
         * Compares two channels' sort data in the list order: by creation time (CHRONOLOGICAL), by the
         * time of the last message or else of creation (LATEST_LAST_MESSAGE), or by name (the
         * alphabetical orders); descending orders put the larger value first. Equal values fall back
         * to the channel url, so the order is total.
         */
        fun d(a: GroupChannelSortData, b: GroupChannelSortData, order: GroupChannelListQueryOrder, sortOrder: SortOrder): Int {
            val byKey = when (order) {
                GroupChannelListQueryOrder.CHRONOLOGICAL -> a.createdAt.compareTo(b.createdAt)
                GroupChannelListQueryOrder.LATEST_LAST_MESSAGE ->
                    (a.lastMessage?.createdAt ?: a.createdAt).compareTo(b.lastMessage?.createdAt ?: b.createdAt)
                GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL,
                GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL -> a.name.compareTo(b.name, ignoreCase = true)
            }
            val result = if (byKey != 0) byKey else a.channelUrl.compareTo(b.channelUrl)
            return if (sortOrder == SortOrder.DESC) -result else result
        }

        /** A channel list query built from the list params, loading through the chat main object's connection. */
        internal fun e(params: GroupChannelListParams): GroupChannelListQuery =
            SendbirdChat.main.let { GroupChannelListQuery(it?.connectionManager, it?.channelManager, params) }
    }
}

typealias GroupChannel2 = GroupChannel
