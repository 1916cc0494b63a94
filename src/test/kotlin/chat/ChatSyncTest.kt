package chat

import app.chat.sync.MessageCollectionManager
import app.chat.sync.PushMessageListener
import app.groupchannel.GroupChannelCollectionCreateParams
import app.groupchannel.GroupChannelListParams
import chatserver.ChatServer
import com.brivodor.delivery.shared.chat.models.push.Sendbird
import com.google.gson.JsonObject
import channel.cache.channelCache
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.vm.L_2
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** The chat's channel list and its sync. */
@RunWith(DeviceRunner::class)
class ChatSyncTest {
    private val app = RuntimeEnvironment.getApplication() as FavorApp

    /**
     * Once the runner logs in, the app's channel list loads the runner's channels through the chat cache
     * (filled by the channel sync, newest first); each gets a message collection, so a customer's message on
     * another channel than the open one reaches the open chat screen. A list by name then comes from the cache
     * in that order.
     */
    @Test
    fun channelListFromTheCacheForwardsMessagesOfOtherChannels() {
        listOf("sync_c", "sync_a", "sync_b").forEach { server.addMember(it, "runner-1"); server.addMember(it, "customer-1"); Thread.sleep(5) }
        val pushes = CopyOnWriteArrayList<Sendbird>()
        app.chatManager.addMessageCollectionListener(object : PushMessageListener {
            override fun onPushMessage(sendbird: Sendbird) { pushes.add(sendbird) }
        })
        MessageCollectionManager.setCurrentChannelUrl("sync_c")
        assertEquals(true, app.connectChat("runner-1"))
        val channelManager = SendbirdChat.main!!.channelManager
        waitFor { channelManager.channelCache.getChannelFromCache("sync_b") != null }
        waitFor(3_000) { false } // the list's collections attach on the main thread
        val customer = ChatCustomer(server.port, "customer-1")
        assertTrue(customer.connectBlocking(5, TimeUnit.SECONDS))
        customer.send("MESG" + JsonObject().apply {
            addProperty("channel_url", "sync_b"); addProperty("message", "Ready?"); addProperty("req_id", "customer-1")
        })
        waitFor { pushes.isNotEmpty() }
        customer.closeBlocking()
        assertEquals("sync_b", pushes.single().channel.channelUrl)
        assertEquals("Ready?", pushes.single().message)

        val params = GroupChannelListParams().also { it.includeEmpty = true; it.order = GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL }
        val collection = SendbirdChat.R(GroupChannelCollectionCreateParams(GroupChannel.j0.e(params)))
        val loaded = AtomicReference<List<GroupChannel>?>()
        collection.Y { channels, _ -> loaded.set(channels) }
        waitFor { loaded.get() != null }
        assertEquals(listOf("sync_a", "sync_b", "sync_c"), collection.W().map { it.url })
        collection.V()
    }

    /** Past the list's first page: a runner in more channels than one page holds gets pushes from the oldest too. */
    @Test
    fun channelsPastTheFirstPageForwardMessages() {
        (1..22).forEach { server.addMember("page_$it", "runner-3"); server.addMember("page_$it", "customer-3"); Thread.sleep(5) }
        val pushes = CopyOnWriteArrayList<Sendbird>()
        app.chatManager.addMessageCollectionListener(object : PushMessageListener {
            override fun onPushMessage(sendbird: Sendbird) { pushes.add(sendbird) }
        })
        MessageCollectionManager.setCurrentChannelUrl("page_22")
        assertEquals(true, app.connectChat("runner-3"))
        waitFor(5_000) { false } // the list's pages load and their collections attach on the main thread
        val customer = ChatCustomer(server.port, "customer-3")
        assertTrue(customer.connectBlocking(5, TimeUnit.SECONDS))
        customer.send("MESG" + JsonObject().apply {
            addProperty("channel_url", "page_1"); addProperty("message", "Still there?"); addProperty("req_id", "customer-3")
        })
        waitFor { pushes.isNotEmpty() }
        customer.closeBlocking()
        assertEquals("page_1", pushes.singleOrNull()?.channel?.channelUrl)
    }

    /**
     * The chat screen finds its channel through the chat server's API; a message sent while the
     * runner is disconnected stays pending and goes out once the runner is connected again.
     */
    @Test
    fun messageSentOfflineIsResentOnReconnect() {
        server.addMember("resend_a", "customer-2")
        assertEquals(true, app.connectChat("runner-2"))
        val screen = L_2("resend_a", null)
        val ready = AtomicReference<ReadyStatus?>()
        screen.authenticate { ready.set(it) }
        waitFor { ready.get() != null }
        assertEquals(ReadyStatus.READY, ready.get())
        val customer = ChatCustomer(server.port, "customer-2")
        assertTrue(customer.connectBlocking(5, TimeUnit.SECONDS))

        app.chatManager.setupUiKit() // the chat screen closes: the connection with it
        screen.sendUserMessage(UserMessageCreateParams("Running late"))
        waitFor(3_000) { false }
        assertEquals(SendingStatus.PENDING, screen.messageList.value.orEmpty().single().sendingStatus)
        assertEquals(true, app.connectChat("runner-2"))
        val resent = generateSequence { customer.received.poll(10, TimeUnit.SECONDS) }.firstOrNull { it.startsWith("MESG") }
        customer.closeBlocking()
        assertTrue("not resent: $resent", resent.orEmpty().contains("Running late"))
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
