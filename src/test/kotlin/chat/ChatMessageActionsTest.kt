package chat

import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.ChatMessageAdapter
import backend.BackendServer
import backend.BackendState
import chat.databinding.TranslatableMessageBinding
import chat.translation.TranslationFeatureFlag
import chat.viewholder.ImageMessageViewHolder
import chat.viewholder.TranslatableMessageViewHolder
import chatserver.ChatServer
import com.brivodor.delivery.shared.chat.ChatChannelFragment
import com.google.gson.JsonObject
import com.launchdarkly.sdk.android.LDClient
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity
import host.AppDriver
import host.DeviceRunner
import host.frames
import host.home
import host.mergedNodes
import host.nav
import host.views
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The chat channel's message actions and translated messages, with the translation flag served on. */
@RunWith(DeviceRunner::class)
class ChatMessageActionsTest {
    private val driver = AppDriver(state).device()

    /** Signs in, opens the favor's chat from the inbox and returns its message list once the channel shows. */
    private fun openChat(): Pair<FragmentActivity, RecyclerView> {
        synchronized(state) { state.favors.getValue("7001").apply { runnerId = "501"; acceptedAt = Instant.now(); stage = 1f } }
        val home = driver.home()
        val toolbar = views(home.window.decorView).filterIsInstance<Toolbar>().first { it.menu.findItem(R.id.action_inbox) != null }
        driver.settle(3_000) { toolbar.menu.findItem(R.id.action_inbox).isVisible }
        toolbar.menu.performIdentifierAction(R.id.action_inbox, 0)
        driver.settle(3_000) { home.nav.currentDestination?.route == "/inbox" }
        val inbox = views(home.window.decorView).filterIsInstance<RootForTest>().last() as View
        fun row() = mergedNodes(inbox as RootForTest).firstOrNull { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Jordan L." }
        }
        driver.frames(8_000) {
            inbox.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(inbox.width.coerceAtLeast(1), inbox.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
            row() != null
        }
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowChoreographer.setPaused(true) // the chat screen's loader animates without end; frames come with the clock
        val chat = driver.open(driver.nextIntent()) as FragmentActivity
        driver.frames(15_000) { (chat.supportFragmentManager.findFragmentByTag(ChatChannelActivity.CHAT_FRAGMENT_TAG) as? ChatChannelFragment)?.view != null }
        val channel = chat.supportFragmentManager.findFragmentByTag(ChatChannelActivity.CHAT_FRAGMENT_TAG) as ChatChannelFragment
        driver.frames(10_000) { channel.a1().y() != null }
        return chat to views(chat.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is ChatMessageAdapter }
    }

    private fun RecyclerView.holders() = (0 until childCount).map { getChildViewHolder(getChildAt(it)) }

    /** The customer's message row that shows [text], if any. */
    private fun RecyclerView.customerRow(text: String) = holders().filterIsInstance<TranslatableMessageViewHolder>()
        .map { TranslatableMessageBinding.bind(it.itemView) }.firstOrNull { it.tvMessage.text.toString() == text }

    /** The customer writes [text] to the favor's chat, with [translations] as the chat service adds them. */
    private fun customerWrites(text: String, translations: JsonObject? = null) =
        chatServer.customer("customer_9001") { say("favor_7001", text, translations) }

    /** Long-presses [row] and picks [item] of the menu that opens. */
    private fun pick(row: View, item: Int) {
        row.performLongClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    /**
     * Long-pressing the customer's message and picking Copy puts its text on the clipboard; long-pressing
     * their photo and picking Save image saves it to the gallery (MediaStore) turned upright as its EXIF
     * orientation says (a 40 by 20 photo rotated 90 degrees is saved 20 by 40).
     */
    @Test
    fun messageMenusCopyTextAndSaveImages() {
        val (chat, rows) = openChat()
        customerWrites("Gate code 4321")
        driver.frames(10_000) { rows.customerRow("Gate code 4321") != null }
        pick(rows.customerRow("Gate code 4321")!!.root, R.id.chat_menu_copy)
        assertEquals("Gate code 4321", chat.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(chat.getString(R.string.chat_text_copied), ShadowToast.getTextOfLatestToast())

        val photo = File.createTempFile("door", ".jpg").apply {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", this)
            ExifInterface(path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        }
        chatServer.files["door.jpg"] = photo.readBytes()
        chatServer.sendFileMessage("favor_7001", "customer_9001", "http://127.0.0.1:${chatServer.apiPort}/files/door.jpg", "door.jpg", "image/jpeg")
        driver.frames(10_000) { rows.holders().any { it is ImageMessageViewHolder } }
        // The gallery's first picture: what the app writes there.
        val saved = ByteArrayOutputStream()
        shadowOf(chat.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        pick(rows.holders().first { it is ImageMessageViewHolder }.itemView, R.id.chat_menu_save_image)
        driver.frames(10_000) { ShadowToast.getTextOfLatestToast() == chat.getString(R.string.chat_image_action_succeeded) }
        assertEquals(chat.getString(R.string.chat_image_action_succeeded), ShadowToast.getTextOfLatestToast())
        val row = shadowOf(chat.contentResolver).insertStatements.single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertTrue(row.contentValues.containsKey(MediaStore.Images.Media.TITLE))
        val image = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        assertEquals(20 to 40, image.width to image.height)
    }

    /**
     * With chat translations on, the app sends the device's language to the backend once the runner has
     * signed in; a customer's message translated into it shows translated, and the toggle under it shows the
     * original.
     */
    @Test
    fun customerMessageShowsInTheRunnersLanguage() {
        val (chat, rows) = openChat()
        driver.frames(5_000) { JsonObject().apply { addProperty("language", "en") } in state.runners.getValue("501").devices }
        assertTrue("language not sent", JsonObject().apply { addProperty("language", "en") } in state.runners.getValue("501").devices)

        customerWrites("Estoy en la puerta", JsonObject().apply { addProperty("en", "I'm at the door") })
        driver.frames(10_000) { rows.customerRow("I'm at the door") != null }
        val message = rows.customerRow("I'm at the door") ?: fail("translation not shown") as Nothing
        assertEquals(View.VISIBLE, message.tvTranslate.visibility)
        message.tvTranslate.performClick()
        assertEquals("Estoy en la puerta", message.tvMessage.text.toString())
        assertEquals(chat.getString(R.string.chat_original_label), message.tvTranslate.text.toString())
    }

    companion object {
        private lateinit var backend: BackendServer
        private lateinit var chatServer: ChatServer
        private val state = BackendState.load()

        @BeforeClass @JvmStatic
        fun start() {
            backend = AppDriver.startBackend(state)
            chatServer = startAppChatServer()
            System.setProperty(LDClient.SERVED_FLAGS, """{"${TranslationFeatureFlag.key}": true}""")
        }

        @AfterClass @JvmStatic
        fun stop() {
            System.clearProperty(LDClient.SERVED_FLAGS)
            AppDriver.stopBackend(backend)
            stopAppChatServer(chatServer)
        }
    }
}
