package com.nortavo.neighborfavor.runner.feature.inbox

import android.view.View
import android.app.Notification
import android.app.NotificationManager
import androidx.appcompat.widget.Toolbar
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.chat.ChatPushEntryActivity
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService
import org.junit.Assert.fail
import org.robolectric.Robolectric
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import chatserver.ChatServer
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import host.AppDriver
import host.views
import host.frames
import host.home
import host.mergedNodes
import host.DeviceRunner
import chat.startAppChatServer
import chat.stopAppChatServer
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import android.os.Looper
import java.time.Duration
import android.widget.TextView
import android.text.format.DateUtils
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.ChatMessageAdapter
import app.chat.ui.ChatInputView
import app.message2.FileMessage
import chat.databinding.AdminMessageBinding
import chat.databinding.ImageMessageBinding
import chat.viewholder.AdminMessageViewHolder
import chat.viewholder.ImageMessageViewHolder
import channel.cache.channelCache
import com.brivodor.delivery.shared.chat.ChatChannelFragment
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.SendingStatus
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

/** The chat inbox from the map toolbar's inbox icon, and the chat channel it opens. */
@RunWith(DeviceRunner::class)
class InboxChatScreensTest {
    private val driver = AppDriver(state).device()

    private fun texts(root: RootForTest) = mergedNodes(root)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The favor's customer on a second websocket of the chat server: keeps what the server sends it. */
    private class Customer(url: String) : WebSocketClient(URI(url)) {
        val received = LinkedBlockingQueue<String>()
        override fun onOpen(handshake: ServerHandshake) {}
        override fun onMessage(message: String) { received.add(message) }
        override fun onClose(code: Int, reason: String, remote: Boolean) {}
        override fun onError(ex: Exception) {}
    }

    /**
     * With a favor accepted, the inbox icon opens "/inbox", which lists the favor's customer;
     * tapping the row opens the chat channel screen, which logs the runner in to the chat service and shows the
     * channel with the customer's name. A message the runner sends there reaches the chat server, is kept in the
     * chat cache, and the customer's reply shows in the channel. An admin message shows in its row, the
     * customer's photo in an image row with its sent time.
     */
    @Test
    fun inboxListsTheFavorChatAndOpensItsChannel() {
        synchronized(state) {
            state.favors.getValue("7001").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 1f }
        }
        val home = driver.home()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        val toolbar = views(home.window.decorView).filterIsInstance<Toolbar>().first { it.menu.findItem(R.id.action_inbox) != null }
        driver.settle(3_000) { toolbar.menu.findItem(R.id.action_inbox).isVisible }
        assertTrue("inbox icon hidden", toolbar.menu.findItem(R.id.action_inbox).isVisible)
        toolbar.menu.performIdentifierAction(R.id.action_inbox, 0)
        driver.settle(3_000) { nav.currentDestination?.route == "/inbox" }
        assertEquals("/inbox", nav.currentDestination?.route)

        val inbox = views(home.window.decorView).filterIsInstance<RootForTest>().last()
        // Compose lays its list out when the window draws, which a headless device never does: measure as a draw would.
        val inboxView = inbox as View
        fun draw() = inboxView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
            inboxView.width.coerceAtLeast(1), inboxView.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
        driver.frames(8_000) { draw(); "Jordan L." in texts(inbox) }
        val row = mergedNodes(inbox).first {
            it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Jordan L." }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()

        val intent = driver.nextIntent()
        assertEquals(ChatChannelActivity::class.java.name, intent.component?.className)
        assertEquals("favor_7001", intent.getStringExtra("KEY_CHANNEL_URL"))
        assertEquals("session_501", intent.getStringExtra("chat_session_token"))
        ShadowChoreographer.setPaused(true) // the chat screen's loader animates without end; frames come with the clock
        val chat = driver.open(intent) as FragmentActivity
        driver.frames(15_000) { chat.supportFragmentManager.findFragmentByTag(ChatChannelActivity.CHAT_FRAGMENT_TAG)?.view != null }
        val channel = chat.supportFragmentManager.findFragmentByTag(ChatChannelActivity.CHAT_FRAGMENT_TAG)
        assertNotNull("chat channel not shown", channel?.view)
        assertEquals("favor_7001", channel!!.requireArguments().getString("KEY_CHANNEL_URL"))
        assertEquals("Jordan L.", channel.requireArguments().getString("key_chat_header_title"))

        val viewModel = (channel as ChatChannelFragment).a1()
        // The screen finds the channel through the chat server's API, then the runner writes to the customer.
        driver.frames(10_000) { viewModel.y() != null }
        assertEquals("favor_7001", viewModel.y()?.url)
        val input = channel.U0().b() as ChatInputView
        input.getInput().setText("On my way")
        input.getRootView().findViewById<View>(R.id.clear_button)!!.performClick()
        fun shown(text: String) = viewModel.messageList.value.orEmpty().firstOrNull { it.message == text }
        driver.frames(10_000) { shown("On my way")?.sendingStatus == SendingStatus.SUCCEEDED }
        val sent = shown("On my way") ?: fail("sent message not in the channel") as Nothing
        assertEquals(SendingStatus.SUCCEEDED, sent.sendingStatus)
        assertTrue("no message id from the chat server", sent.messageId > 0)
        assertEquals("", input.getInput().text.toString())
        val cached = SendbirdChat.main!!.channelManager.channelCache.getMessage("favor_7001", sent.messageId)
        assertEquals("On my way", cached?.message)

        val customer = Customer("ws://127.0.0.1:${chatServer.port}/?user_id=customer_9001")
        assertTrue(customer.connectBlocking(5, TimeUnit.SECONDS))
        assertTrue(customer.received.poll(5, TimeUnit.SECONDS).orEmpty().startsWith("LOGI"))
        customer.send("MESG" + JsonObject().apply {
            addProperty("channel_url", "favor_7001"); addProperty("message", "Thanks, see you soon"); addProperty("req_id", "customer-1")
        })
        driver.frames(10_000) { shown("Thanks, see you soon") != null }
        assertEquals("customer_9001", shown("Thanks, see you soon")?.sender?.userId)
        driver.frames(3_000) { views(chat.window.decorView).any { it is TextView && it.text.toString() == "Thanks, see you soon" } }
        assertTrue("reply not shown", views(chat.window.decorView).any { it is TextView && it.text.toString() == "Thanks, see you soon" })
        customer.closeBlocking()

        chatServer.sendAdminMessage("favor_7001", "Favor 7001 was updated")
        chatServer.sendFileMessage("favor_7001", "customer_9001", "http://127.0.0.1:${chatServer.apiPort}/door.jpg", "door.jpg", "image/jpeg")
        val rows = views(chat.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is ChatMessageAdapter }
        fun holders() = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
        driver.frames(10_000) { holders().any { it is AdminMessageViewHolder } && holders().any { it is ImageMessageViewHolder } }
        val admin = holders().firstOrNull { it is AdminMessageViewHolder } ?: fail("no admin row") as Nothing
        assertEquals("Favor 7001 was updated", AdminMessageBinding.bind(admin.itemView).tvMessage.text.toString())
        val photo = viewModel.messageList.value.orEmpty().filterIsInstance<FileMessage>().single()
        assertEquals("customer_9001", photo.sender?.userId)
        val image = ImageMessageBinding.bind((holders().firstOrNull { it is ImageMessageViewHolder } ?: fail("no image row") as Nothing).itemView)
        assertEquals(DateUtils.formatDateTime(chat, photo.createdAt, DateUtils.FORMAT_SHOW_TIME), image.timestamp.text.toString())
        // No thumbnail sizes: the card takes the tall height.
        assertEquals((250 * chat.resources.displayMetrics.density).toInt(), image.container.layoutParams.height)
    }

    /**
     * The chat's push entry: a customer's chat message pushed while the app is in the background is posted on the
     * in-app chat channel; tapping it goes through the chat push entry to the favor's chat, which fetches the
     * favor's contact and opens the channel.
     */
    @Test
    fun chatPushOpensTheFavorChat() {
        synchronized(state) {
            state.favors.getValue("7001").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 1f }
        }
        driver.home()
        val sendbird = """{"channel":{"channel_url":"favor_7001","name":"Favor 7001","channel_unread_count":1,""" +
            """"data":"{\"type\":\"customer\",\"favor_id\":\"7001\"}"},"sender":{"id":"customer_9001","name":"Jordan L."},""" +
            """"message":"I'm at the door","created_at":${System.currentTimeMillis()},"message_id":11,"type":"MESG"}"""
        Robolectric.buildService(PushNotificationListenerService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("x@fcm.googleapis.com").setData(mapOf("sendbird" to sendbird)).build())
        val notifications = shadowOf(driver.app.getSystemService(NotificationManager::class.java))
        driver.settle(5_000) { notifications.getNotification("favor_7001", 7001) != null }
        val shown = notifications.getNotification("favor_7001", 7001) ?: fail("no chat notification") as Nothing
        assertEquals("In_App_Chat", shown.channelId)
        assertEquals("I'm at the door", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        shown.contentIntent.send()
        val entry = driver.nextIntent()
        assertEquals(ChatPushEntryActivity::class.java.name, entry.component?.className)
        ShadowChoreographer.setPaused(true) // the chat screen's loader animates without end; frames come with the clock
        driver.open(entry)
        val intent = driver.nextIntent()
        assertEquals(ChatChannelActivity::class.java.name, intent.component?.className)
        val chat = driver.open(intent) as FragmentActivity
        driver.frames(15_000) { chat.supportFragmentManager.findFragmentByTag(ChatChannelActivity.CHAT_FRAGMENT_TAG)?.view != null }
        val channel = chat.supportFragmentManager.findFragmentByTag(ChatChannelActivity.CHAT_FRAGMENT_TAG)
        assertNotNull("chat channel not shown", channel?.view)
        assertEquals("favor_7001", channel!!.requireArguments().getString("KEY_CHANNEL_URL"))
    }

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var chatServer: ChatServer
        private val state = BackendState.load()

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend(state)
            chatServer = startAppChatServer()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            AppDriver.stopBackend(backend)
            stopAppChatServer(chatServer)
        }
    }
}
