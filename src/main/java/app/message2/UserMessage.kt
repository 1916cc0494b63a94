/*
 * UserMessage is a BaseMessage for user text messages, built either from stored JSON or from
 * create params for a new, unsent message. The JSON constructor reads translations, plugins, poll,
 * params and review info, and toJson writes the same keys back so they survive a round trip.
 * Translation data is taken first from the create params, then from scheduled params, then from
 * the stored map. updatePoll swaps in a new poll only when the ids match and it is not older.
 */
package app.message2

import app.broadcast.GsonHolder
import app.channel.broadcast.ChannelManager
import app.chat.log.Logger
import app.json.generateRequestId
import app.json.getJsonArrayOrNull
import app.json.getJsonObjectOrNull
import app.json.getStringList
import app.json.getStringMap
import app.json.putValue
import app.json.toJsonObject
import app.poll.Poll
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.channel.GroupChannel2
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.user.Sender

class UserMessage : BaseMessage {
    /**
     * Maps a language to its translated text; holds empty strings when the JSON gave only target
     * languages.
     */
    private val translations: Map<String, String>
    private val _translationTargetLanguages: List<String>
    private val plugins: List<UiComponent>?
    var poll: Poll? = null
        private set
    var userMessageCreateParams: UserMessageCreateParams? = null
    private var messageReviewHistory: DrawableIds? = null

    private val scheduledParams: ScheduledUserMessageCreateParams?
        get() = (scheduledInfo?.params)?.let { it as? ScheduledUserMessageCreateParams }

    /**
     * Once sendingStatus reports isFromServer this is null, though toJson still writes
     * userMessageCreateParams under "params".
     */
    override val createParams: UserMessageCreateParams?
        get() = if (sendingStatus.isFromServer) null else userMessageCreateParams

    override val requestId: String
        get() = reqId

    constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        obj: JsonObject
    ) : super(context, channelManager, obj) {
        val t = obj.getJsonObjectOrNull("translations")
        // Fallback order: a "translations" object is used with null values turned into "";
        // otherwise a "target_langs" list such as ["fr","de"] becomes {fr="", de=""}; otherwise
        // the map is empty.
        translations = t?.getStringMap()?.mapValues { it.value.orEmpty() } ?: obj.getStringList("target_langs")?.associateWith { "" } ?: emptyMap()
        // userMessageCreateParams is still null at this point, so these keys come from scheduled
        // params if present, else from the translations just read.
        _translationTargetLanguages = getTranslations().keys.toList()

        plugins = obj.getJsonArrayOrNull("plugins")?.map { UiComponent.fromJson(it) }
        poll = obj.getJsonObjectOrNull("poll")?.let {
            Poll.fromJson(context, channelManager.pollCache, it)
        }
        userMessageCreateParams = obj.getJsonObjectOrNull("params")?.let {
            GsonHolder.gson.fromJson(it, UserMessageCreateParams::class.java)
        }

        messageReviewHistory = obj.getJsonObjectOrNull("review_info")?.let { reviewHistoryObj ->
            DrawableIds(reviewHistoryObj)
        }
    }

    /**
     * Builds a local message that has not been sent yet. It gets a fresh request id, the current
     * time and PENDING status, the params' text, and it keeps the params for sending.
     */
    constructor(
        context: ConnectionManager,
        channelManager: ChannelManager,
        channel: GroupChannel2,
        params: UserMessageCreateParams
    ) : super(
        context,
        channelManager,
        channel,
        requestId = generateRequestId(),
        createdAt = System.currentTimeMillis(),
        sender = Sender.fromUser(context.currentUser, channel.myRole),
        sendingStatus = SendingStatus.PENDING
    ) {
        translations = emptyMap()
        _translationTargetLanguages = emptyList()
        plugins = null
        poll = null
        // Kept so createParams can return them until sendingStatus reports isFromServer, and so
        // toJson stores them under "params".
        userMessageCreateParams = params
        message = params.message
    }

    override fun toJson(): JsonObject {
        return super.toJson().apply {
            addProperty("type", MessageTypeFilter.USER.value)
            add("translations", getTranslations().toJsonObject())
            putValue("plugins", plugins?.map { it.toJson() })

            putValue("poll", poll?.toJson())

            putValue("params", userMessageCreateParams?.let { GsonHolder.gson.toJsonTree(it) })

            putValue("review_info", messageReviewHistory?.toJson())
        }
    }

    /**
     * Returns false and logs when the message ids differ or the incoming poll is older. With no
     * current poll, -1 accepts any updatedAt of -1 or more. Equal times replace: current 100,
     * incoming 100 is taken, incoming 99 is refused.
     */
    fun updatePoll(poll: Poll): Boolean {
        if (messageId != poll.messageId) {
            Logger.warn("Poll is not changed because the messageId doesn't match. Poll.messageId: " + poll.messageId + ", messageId: " + messageId)
            return false
        } else if (poll.updatedAt < (this.poll?.updatedAt ?: -1L)) {
            Logger.warn("Poll is not changed because the poll is outdated. $poll")
            return false
        }
        this.poll = poll
        return true
    }

    /**
     * Same precedence as getTranslations: create params, then scheduled params, then the list
     * saved at construction.
     */
    val translationTargetLanguages: List<String>
        get() = userMessageCreateParams?.translationTargetLanguages ?: scheduledParams?.translationTargetLanguages ?: _translationTargetLanguages

    /**
     * While params carry target languages, each maps to "" and any stored translated text is not
     * returned.
     */
    fun getTranslations(): Map<String, String> = userMessageCreateParams?.translationTargetLanguages?.associateWith { "" } ?: scheduledParams?.translationTargetLanguages?.associateWith { "" } ?: translations

    override fun toString(): String {
        return ("UserMessage(translations=${getTranslations()}, translationTargetLanguages=$translationTargetLanguages, " +
                "plugins=$plugins, poll=$poll, userMessageCreateParams=$userMessageCreateParams), messageReviewHistory=$messageReviewHistory, " +
                "super:${super.toString()}")
    }
}
