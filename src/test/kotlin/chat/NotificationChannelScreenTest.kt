package chat

import android.os.Looper
import com.nortavo.neighborfavor.runner.R
import com.sendbird.uikit.activities.ChatNotificationChannelActivity
import com.sendbird.uikit.fragments.ChatNotificationChannelFragment
import host.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The UIKit's chat notification channel screen shows its channel's fragment, or without a channel URL a message. */
@RunWith(DeviceRunner::class)
class NotificationChannelScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(channelUrl: String?) = Robolectric.buildActivity(
        ChatNotificationChannelActivity::class.java, ChatNotificationChannelActivity.newIntent(app, channelUrl),
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun channelUrlShowsTheChannelElseAMessage() {
        val fragment = open("notifications_501").supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(fragment is ChatNotificationChannelFragment)
        assertNotNull(fragment!!.view)
        assertEquals("notifications_501", fragment.requireArguments().getString("KEY_CHANNEL_URL"))

        val screen = open(null)
        assertNull(screen.supportFragmentManager.findFragmentById(R.id.fragment_container))
        assertEquals(app.getString(R.string.sb_text_error_get_channel), ShadowToast.getTextOfLatestToast())
    }
}
