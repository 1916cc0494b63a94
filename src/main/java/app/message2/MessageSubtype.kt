package app.message2

import app.channel.broadcast.ChannelManager
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.channel.GroupChannel2
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.user.Sender

/**
 * A message carrying several files, read from the message's "files" array.
 */
class MessageSubtype : SendableMessage {
    private val context: ConnectionManager
    private val channelManager: ChannelManager
    private val filesJson: JsonArray

    constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj) {
        this.context = context
        this.channelManager = channelManager
        filesJson = obj.get("files")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
    }

    /** A message of several files not sent yet. */
    constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        channel: GroupChannel2,
        requestId: String,
        createdAt: Long,
        sender: Sender,
        filesJson: JsonArray
    ) : super(context, channelManager, channel, requestId, createdAt, sender, SendingStatus.PENDING) {
        this.context = context
        this.channelManager = channelManager
        this.filesJson = filesJson
    }

    val files: List<UploadedFileInfo>
        get() = filesJson.filter { it.isJsonObject }.map { UploadedFileInfo(context, it.asJsonObject) }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("type", TYPE)
        add("files", filesJson.deepCopy())
    }

    fun clone(): MessageSubtype = MessageSubtype(context, channelManager, toJson())

    companion object {
        /** The "type" a message of several files is stored with. */
        const val TYPE = "MFILE"
    }

    override fun toString(): String = "MultipleFilesMessage(files=${filesJson.size()}), super:${super.toString()}"
}
