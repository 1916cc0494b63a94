package app.message2

import app.channel.broadcast.ChannelManager
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.GroupChannel2
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.user.Sender

/**
 * A message carrying one file: its URL, name, type, size and thumbnails, read from the message's
 * "file" object (or from the message itself when it has none).
 */
class FileMessage : SendableMessage, CancelableMessage {
    private val context: ConnectionManager
    private val channelManager: ChannelManager
    private val fileJson: JsonObject
    private val file: UploadedFileInfo

    constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj) {
        this.context = context
        this.channelManager = channelManager
        fileJson = obj.get("file")?.takeIf { it.isJsonObject }?.asJsonObject ?: obj
        file = UploadedFileInfo(context, fileJson)
    }

    /** A file message not sent yet, with the file described by [fileJson]. */
    constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        channel: GroupChannel2,
        requestId: String,
        createdAt: Long,
        sender: Sender,
        fileJson: JsonObject
    ) : super(context, channelManager, channel, requestId, createdAt, sender, SendingStatus.PENDING) {
        this.context = context
        this.channelManager = channelManager
        this.fileJson = fileJson
        file = UploadedFileInfo(context, fileJson)
    }

    /** The URL to load the file from (with the session when the file needs authentication). */
    val url: String
        get() = file.authenticatedUrl

    val plainUrl: String
        get() = file.url

    val name: String
        get() = file.fileName

    val type: String
        get() = file.fileType

    val size: Int
        get() = fileJson.get("file_size")?.takeUnless { it.isJsonNull }?.asInt
            ?: fileJson.get("size")?.takeUnless { it.isJsonNull }?.asInt ?: 0

    val thumbnails: List<ThumbnailSize2>
        get() = file.thumbnails

    /** Short forms of the name, the URL, the plain URL and the type. */
    fun i1(): String = name
    fun q1(): String = url
    fun j1(): String = plainUrl
    fun o1(): String = type

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", MessageTypeFilter.FILE.value)
        add("file", fileJson.deepCopy())
    }

    /** A copy of this message, read back from its JSON. */
    override fun clone(): FileMessage = FileMessage(context, channelManager, toJson())

    override fun toString(): String = "FileMessage(url='$plainUrl', name='$name', type='$type', size=$size), super:${super.toString()}"
}
