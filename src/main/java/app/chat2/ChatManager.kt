package app.chat2

import Ad.j_2 as InitParams
import android.app.Application
import android.content.SharedPreferences
import app.broadcast.ForegroundTracker
import app.chat.sync.GroupChannelListController
import app.chat.sync.PushMessageListener
import app.sendbird.connection.SendbirdChatMain
import com.brivodor.delivery.shared.chat.models.push.Sendbird
import com.google.gson.Gson
import core.providers.ComponentFactory2
import handler.ConnectHandler

/**
 * The app's entry to chat: connects the chat user through the chat main object (and its connection
 * state machine), and keeps per channel the last chat push and its unread count in [preferences].
 * Once a user logs in, [channelList] loads the user's channels, whose messages from other channels
 * reach the open chat screen.
 */
class ChatManager(
    private val application: Application,
    private val preferences: SharedPreferences,
    private val gson: Gson,
    private val channelList: GroupChannelListController? = null,
) {
    private var chat: SendbirdChatMain? = null
    private var pushListener: PushMessageListener? = null

    /** Unread chat messages over all channels. */
    val total: Int
        get() = preferences.all.entries
            .filter { it.key.startsWith(KEY_UNREAD) }
            .sumOf { (it.value as? Int) ?: 0 }

    /** Builds the chat main object with the chat app id and the local cache on (as the chat UI runs it); connecting comes later. */
    @Synchronized
    fun initialize() {
        if (chat != null) return
        val foregroundTracker = ForegroundTracker()
        application.registerActivityLifecycleCallbacks(foregroundTracker)
        chat = ComponentFactory2().create(InitParams(appId = APP_ID, context = application, useCaching = true), foregroundTracker)
    }

    /**
     * Logs [userId] in with [sessionToken]. An already connected user is reported at once;
     * another user replaces the earlier connection.
     */
    @Synchronized
    fun connect(userId: String, sessionToken: String, handler: ChatHandler) {
        initialize()
        val main = chat!!
        if (main.isLoggedIn(userId)) {
            handler.onConnected(true)
            return
        }
        main.connect(userId, sessionToken, ConnectHandler { user, e ->
            val connected = e == null && user != null
            if (connected) channelList?.refresh()
            handler.onConnected(connected)
        })
    }

    /**
     * Keeps [sendbird] as its channel's last message and counts it unread, then tells the listener;
     * true when an open chat screen took it.
     */
    fun onPushMessage(sendbird: Sendbird): Boolean {
        val channelUrl = sendbird.channel.channelUrl
        preferences.edit()
            .putString(KEY_LAST + channelUrl, gson.toJson(sendbird))
            .putInt(KEY_UNREAD + channelUrl, sendbird.channel.channelUnreadCount)
            .apply()
        val listener = pushListener ?: return false
        listener.onPushMessage(sendbird)
        return true
    }

    /** The text of the last chat message of [channelUrl], or "" when none arrived. */
    fun getNotificationText(channelUrl: String): String = lastPush(channelUrl)?.message.orEmpty()

    /** When the last chat message of [channelUrl] was sent, or 0 when none arrived. */
    fun getCreatedAt2(channelUrl: String): Long = lastPush(channelUrl)?.createdAt ?: 0L

    /** The channel URL as the chat layer opens it: without surrounding blanks. */
    fun getChannelUrl(channelUrl: String): String = channelUrl.trim()

    /** Drops the unread count kept under the favor's id. */
    fun clearUnreadCount(favorId: String) {
        preferences.edit().remove(KEY_UNREAD + favorId).apply()
    }

    /** Marks every message of [channelUrl] read. */
    fun clearChannelUnread(channelUrl: String) {
        preferences.edit().remove(KEY_UNREAD + channelUrl).apply()
    }

    /** The open chat screen gets the pushes of other channels; null when it leaves. */
    fun addMessageCollectionListener(listener: PushMessageListener?) {
        pushListener = listener
        channelList?.messageCollectionManager?.setListener(listener)
    }

    /** Back to the state before a chat screen opened: no listener, connection closed. */
    @Synchronized
    fun setupUiKit() {
        pushListener = null
        chat?.disconnect()
    }

    private fun lastPush(channelUrl: String): Sendbird? =
        preferences.getString(KEY_LAST + channelUrl, null)?.let {
            runCatching { gson.fromJson(it, Sendbird::class.java) }.getOrNull()
        }

    private companion object {
        const val APP_ID = "YOUR_SENDBIRD_APP_ID"
        const val KEY_UNREAD = "chat_unread_"
        const val KEY_LAST = "chat_last_push_"
    }
}
