package chat.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

/** Job 76: copying a chat message's text. */
@RunWith(DeviceRunner::class)
class ImageUtilsTest {
    @Test
    fun messageTextIsOnTheClipboard() {
        val context = ApplicationProvider.getApplicationContext<Context>()

        ImageUtils().copyTextToClipboard(context, "Gate code 4321")

        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Gate code 4321", clip.getItemAt(0).text.toString())
    }
}
