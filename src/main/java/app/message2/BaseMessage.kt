package app.message2

import app.channel.broadcast.ChannelManager
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel2
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.user.Sender

/**
 * A chat message, read from the server's JSON ("msg_id", "channel_url", "channel_type", "created_at",
 * "updated_at", "req_id", "message", "custom_type", "data", "user", "sending_status") or built locally
 * before it is sent. Subclasses give the message kinds.
 */
open class BaseMessage {
    val channelUrl: String
    val channelType: ChannelType
    var messageId: Long = 0L
        protected set
    val createdAt: Long
    var updatedAt: Long = 0L
        protected set
    protected val reqId: String
    var message: String = ""
        protected set
    var customType: String = ""
        protected set
    var data: String = ""
        protected set
    private var _sender: Sender? = null
    private var _sendingStatus: SendingStatus = SendingStatus.NONE
    var retryCount: Int = 0
        private set
    /** The message this one replies to in a thread (0 when none), and whether the reply also shows in the channel. */
    var parentMessageId: Long = 0L
        protected set
    var isReplyToChannel: Boolean = false
        protected set
    var notificationMessageStatus: NotificationMessageStatus = NotificationMessageStatus.NONE
    /** Whether the message waits in the cache to be sent again automatically. */
    var isAutoResendRegistered: Boolean = false
    /** The error code of a failed send (0 when none). */
    var errorCode: Int = 0
    /** Set when the message was scheduled to be sent later: the params it will be sent with. */
    var scheduledInfo: ScheduledInfo? = null

    class ScheduledInfo(val params: BaseMessageCreateParams?)

    /** How long the message is kept (ms; -1 when for good), as the list that loaded it says. */
    var messageTtl: Long = -1L

    /** Whether the message was sent silently: it neither raises unread counts nor notifies ("silent"). */
    var silent: Boolean = false
        private set

    /** Whether a silent message still becomes the channel's last message ("update_last_message"). */
    var updatesLastMessage: Boolean = false
        private set

    /** Who the message mentions: "users" (the listed user ids) or "channel" (everyone). */
    var mentionType: String = "users"
        private set
    var mentionedUserIds: List<String> = emptyList()
        private set

    fun isSilent(): Boolean = silent

    fun shouldUpdateLastMessage(): Boolean = updatesLastMessage

    /** Whether the message mentions the current chat user, by name or by mentioning the channel. */
    fun hasMention(): Boolean {
        if (mentionType == "channel") return true
        val userId = chat?.first?.currentUser?.userId ?: return false
        return userId in mentionedUserIds
    }

    /** The thread under this message: how many replies it has and when the last came (ms). */
    var replyCount: Int = 0
        private set
    var lastRepliedAt: Long = 0L
        private set

    /** The reactions of the message, one per key, in the order the keys were first used. */
    private val reactionList: MutableList<Reaction> = mutableListOf()
    val reactions: List<Reaction>
        get() = synchronized(reactionList) { reactionList.toList() }

    /**
     * Takes the thread counts of [event] when it is about this message and not older than what the
     * message holds; true when they changed.
     */
    fun applyThreadInfo(event: ThreadInfoEvent): Boolean {
        if (event.messageId != messageId || event.lastRepliedAt < lastRepliedAt) return false
        if (event.replyCount == replyCount && event.lastRepliedAt == lastRepliedAt) return false
        replyCount = event.replyCount
        lastRepliedAt = event.lastRepliedAt
        return true
    }

    /**
     * Adds the user to the reaction of the event's key ("add") or takes them off it (any other
     * operation; a reaction left without users goes); true when the reactions changed.
     */
    fun applyReaction(event: ReactionEvent): Boolean {
        if (event.messageId != messageId) return false
        synchronized(reactionList) {
            val index = reactionList.indexOfFirst { it.key == event.key }
            val current = if (index >= 0) reactionList[index] else null
            if (current != null && current.updatedAt > event.updatedAt) return false
            val users = current?.userIds.orEmpty()
            val newUsers = if (event.operation.equals("add", ignoreCase = true)) {
                if (event.userId in users) return false
                users + event.userId
            } else {
                if (event.userId !in users) return false
                users - event.userId
            }
            when {
                newUsers.isEmpty() -> reactionList.removeAt(index)
                index >= 0 -> reactionList[index] = Reaction(event.key, newUsers, event.updatedAt)
                else -> reactionList.add(Reaction(event.key, newUsers, event.updatedAt))
            }
            return true
        }
    }

    constructor(context: ConnectionManager, channelManager: ChannelManager, obj: JsonObject) {
        channelUrl = obj.str("channel_url").orEmpty()
        channelType = ChannelType.from(obj.str("channel_type")) ?: ChannelType.GROUP
        messageId = obj.get("msg_id")?.takeUnless { it.isJsonNull }?.asLong
            ?: obj.get("message_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
        createdAt = obj.get("created_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
        updatedAt = obj.get("updated_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
        reqId = obj.str("req_id").orEmpty()
        message = obj.str("message").orEmpty()
        customType = obj.str("custom_type").orEmpty()
        data = obj.str("data").orEmpty()
        _sender = obj.get("user")?.takeIf { it.isJsonObject }?.let { Sender(context, it.asJsonObject) }
        _sendingStatus = obj.str("sending_status")?.let { SendingStatus.from(it) }
            ?: if (messageId > 0) SendingStatus.SUCCEEDED else SendingStatus.NONE
        parentMessageId = obj.get("parent_message_id")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
        isReplyToChannel = obj.get("is_reply_to_channel")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        notificationMessageStatus = obj.str("notification_message_status")
            ?.let { NotificationMessageStatus.fromValue(it) } ?: NotificationMessageStatus.NONE
        isAutoResendRegistered = obj.get("auto_resend_registered")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        errorCode = obj.get("error_code")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        silent = obj.get("silent")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        updatesLastMessage = obj.get("update_last_message")?.takeUnless { it.isJsonNull }?.asBoolean ?: false
        mentionType = obj.str("mention_type") ?: "users"
        mentionedUserIds = obj.get("mentioned_users")?.takeIf { it.isJsonArray }?.asJsonArray
            ?.mapNotNull { user -> user.takeIf { it.isJsonObject }?.asJsonObject?.str("user_id") }.orEmpty()
        obj.get("thread_info")?.takeIf { it.isJsonObject }?.asJsonObject?.let { info ->
            replyCount = info.get("reply_count")?.takeUnless { it.isJsonNull }?.asInt ?: 0
            lastRepliedAt = info.get("last_replied_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
        }
        obj.get("reactions")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { element ->
            val reaction = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            reactionList.add(
                Reaction(
                    reaction.str("key").orEmpty(),
                    reaction.get("user_ids")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty(),
                    reaction.get("updated_at")?.takeUnless { it.isJsonNull }?.asLong ?: 0L
                )
            )
        }
    }

    constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        channel: GroupChannel2,
        requestId: String,
        createdAt: Long,
        sender: Sender?,
        sendingStatus: SendingStatus
    ) {
        channelUrl = channel.url
        channelType = channel.channelType
        this.createdAt = createdAt
        reqId = requestId
        _sender = sender
        _sendingStatus = sendingStatus
    }

    constructor(channelUrl: String, messageId: Long, createdAt: Long) {
        this.channelUrl = channelUrl
        this.channelType = ChannelType.GROUP
        this.messageId = messageId
        this.createdAt = createdAt
        reqId = ""
    }

    open val requestId: String
        get() = reqId

    open val sendingStatus: SendingStatus
        get() = _sendingStatus

    open val sender: Sender?
        get() = _sender

    /** Messages of one channel sort by this before their creation time. */
    open val sortOrder: Int
        get() = 0

    open val createParams: BaseMessageCreateParams?
        get() = null

    open fun onSendingStatusChanged(status: SendingStatus) {
        _sendingStatus = status
    }

    open fun onRetryCountChanged(retryCount: Int) {
        this.retryCount = retryCount
    }

    open fun isReadOnly(): Boolean = false

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("channel_type", channelType.value)
        addProperty("msg_id", messageId)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        addProperty("req_id", requestId)
        addProperty("message", message)
        addProperty("custom_type", customType)
        addProperty("data", data)
        addProperty("sending_status", sendingStatus.value)
        sender?.let { add("user", it.toJson()) }
        addProperty("parent_message_id", parentMessageId)
        addProperty("is_reply_to_channel", isReplyToChannel)
        addProperty("notification_message_status", notificationMessageStatus.value)
        addProperty("auto_resend_registered", isAutoResendRegistered)
        addProperty("error_code", errorCode)
        addProperty("silent", silent)
        addProperty("update_last_message", updatesLastMessage)
        addProperty("mention_type", mentionType)
        add("mentioned_users", JsonArray().also { array ->
            mentionedUserIds.forEach { id -> array.add(JsonObject().apply { addProperty("user_id", id) }) }
        })
        add("thread_info", JsonObject().apply {
            addProperty("reply_count", replyCount)
            addProperty("last_replied_at", lastRepliedAt)
        })
        add("reactions", JsonArray().also { array ->
            reactions.forEach { reaction ->
                array.add(JsonObject().apply {
                    addProperty("key", reaction.key)
                    add("user_ids", JsonArray().also { ids -> reaction.userIds.forEach(ids::add) })
                    addProperty("updated_at", reaction.updatedAt)
                })
            }
        })
    }

    /** The message as the cache stores it: its JSON in UTF-8. */
    fun serialize(): ByteArray = toJson().toString().toByteArray(Charsets.UTF_8)

    /** Short forms of the message id, the creation time, the last update time, the sender, the text,
     * the channel url and the request id. */
    fun M(): Long = messageId
    fun x(): Long = createdAt
    fun l0(): Long = updatedAt
    fun e0(): Sender? = sender
    fun I(): String = message
    fun v(): String = channelUrl
    fun c0(): String = requestId

    /** The short text the logs print for a message. */
    fun Z0(): String = "BaseMessage{messageId=$messageId, createdAt=$createdAt}"

    override fun toString(): String =
        "BaseMessage{messageId=$messageId, channelUrl='$channelUrl', createdAt=$createdAt, requestId='$reqId', sendingStatus=$_sendingStatus}"

    companion object {
        /** Codes of a websocket send failure after which a command may go through its API fallback. */
        fun e(): Set<Int> = setOf(800101, 800120, 800180, 800200, 800210)

        private fun JsonObject.str(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

        @Volatile
        private var chat: Pair<ConnectionManager, ChannelManager>? = null

        /** The chat whose connection and channels the messages read back from the cache belong to. */
        internal fun attach(context: ConnectionManager, channelManager: ChannelManager) {
            chat = context to channelManager
        }

        /**
         * A message read back from what [serialize] stored, of the kind its "type" names; null when
         * the bytes are not a message or no chat is attached.
         */
        fun deserialize(bytes: ByteArray?): BaseMessage? {
            val (context, channelManager) = chat ?: return null
            val obj = try {
                bytes?.let { JsonParser.parseString(String(it, Charsets.UTF_8)).asJsonObject }
            } catch (e: Exception) {
                null
            } ?: return null
            return fromJson(context, channelManager, obj)
        }

        /** A message of the kind the JSON's "type" names, as the server or the cache gives it. */
        fun fromJson(context: ConnectionManager, channelManager: ChannelManager, obj: JsonObject): BaseMessage {
            return when (obj.str("type")) {
                MessageTypeFilter.USER.value -> UserMessage(context, channelManager, obj)
                MessageTypeFilter.FILE.value -> FileMessage(context, channelManager, obj)
                MessageTypeFilter.ADMIN.value -> AdminMessage(context, channelManager, obj)
                MessageSubtype.TYPE -> MessageSubtype(context, channelManager, obj)
                else -> BaseMessage(context, channelManager, obj)
            }
        }

        /** Whether [user] sent [message]. */
        fun isSentBy(message: BaseMessage, user: com.sendbird.android.user.User?): Boolean {
            val senderId = message.sender?.userId ?: return false
            return user != null && senderId.isNotEmpty() && senderId == user.userId
        }

        /** A copy of the message, read back from its stored form. */
        fun clone(message: BaseMessage): BaseMessage? = deserialize(message.serialize())
    }
}

/** The name the broadcasts give a message. */
typealias ChatMessage = BaseMessage
