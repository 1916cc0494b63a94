package chat

import app.groupchannel.MessageCollectionCreateParams
import app.groupchannel.MessageListParams
import app.handler.MessageCollectionHandler
import app.handler.MessageCollectionInitCallback
import app.message2.BaseMessage
import channel.cache.channelCache
import chatserver.ChatServer
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/** A channel's messages through its message collection: change log, gap fill and chunk sync. */
@RunWith(DeviceRunner::class)
class ChatMessageSyncTest {
    private val app = RuntimeEnvironment.getApplication() as FavorApp

    /**
     * Messages a customer sent while the runner was away are filled in when the app's collection of the
     * channel starts after the login, and again when the runner connects anew; they land in the chat cache.
     */
    @Test
    fun messagesSentWhileAwayAreFilledInAndCached() {
        server.addMember("gap_a", "runner-3")
        var first = 0L
        server.customer("customer-3") { first = say("gap_a", "Ring the bell") }
        assertEquals(true, app.connectChat("runner-3"))
        val cache = SendbirdChat.main!!.channelManager.channelCache
        waitFor { cache.getMessage("gap_a", first) != null }
        assertEquals("Ring the bell", cache.getMessage("gap_a", first)?.message)

        app.chatManager.setupUiKit() // the runner is away
        var second = 0L
        server.customer("customer-3") { second = say("gap_a", "Side door, please") }
        assertEquals(true, app.connectChat("runner-3"))
        waitFor { cache.getMessage("gap_a", second) != null }
        assertEquals("Side door, please", cache.getMessage("gap_a", second)?.message)
    }

    /**
     * A message edited and one deleted on the server while the runner was away reach the channel's
     * message collection through the change log once the runner connects again: the edit as updated, the
     * deleted one gone (also from the cache).
     */
    @Test
    fun editedAndDeletedMessagesReachTheCollectionThroughTheChangeLog() {
        server.addMember("log_a", "runner-4")
        var kept = 0L
        var dropped = 0L
        server.customer("customer-4") { kept = say("log_a", "Gate code 1234"); dropped = say("log_a", "Wrong chat") }
        assertEquals(true, app.connectChat("runner-4"))
        val cache = SendbirdChat.main!!.channelManager.channelCache
        waitFor { cache.getChannelFromCache("log_a") != null }
        val updated = CopyOnWriteArrayList<BaseMessage>()
        val loaded = AtomicReference<List<BaseMessage?>?>()
        val collection = SendbirdChat.S(MessageCollectionCreateParams(cache.getChannelFromCache("log_a") as GroupChannel, MessageListParams(), Long.MAX_VALUE, object : MessageCollectionHandler {
            override fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {}
            override fun onMessagesReceived(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {}
            override fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) { updated.addAll(messages) }
            override fun onChannelChanged(context: GroupChannelContext, channel: GroupChannel) {}
            override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {}
            override fun onCleared() {}
        }))
        collection.S0(MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API, object : MessageCollectionInitCallback {
            override fun onCachedResult(cachedList: List<BaseMessage?>, e: SendbirdException?) {}
            override fun onApiResult(apiResultList: List<BaseMessage?>, e: SendbirdException?) { loaded.set(apiResultList) }
        })
        waitFor { loaded.get() != null }
        assertEquals(listOf("Gate code 1234", "Wrong chat"), loaded.get()!!.map { it?.message })

        app.chatManager.setupUiKit() // the runner is away
        Thread.sleep(5)
        assertTrue(server.editMessage("log_a", kept, "Gate code 4321"))
        assertTrue(server.deleteMessage("log_a", dropped))
        assertEquals(true, app.connectChat("runner-4"))
        waitFor { updated.isNotEmpty() && collection.succeededMessages.size == 1 }
        assertEquals(listOf("Gate code 4321"), updated.map { it.message })
        assertEquals(listOf("Gate code 4321"), collection.succeededMessages.map { it.message })
        waitFor { cache.getMessage("log_a", dropped) == null }
        assertNull(cache.getMessage("log_a", dropped))
    }

    companion object {
        private lateinit var server: ChatServer

        @BeforeClass @JvmStatic
        fun startChatServer() {
            server = startAppChatServer()
        }

        @AfterClass @JvmStatic
        fun stopChatServer() {
            stopAppChatServer(server)
        }
    }
}
