package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The colour resources of the chat screens. */
object ChatColors {
    val statusTime = R.color.chat_status_time
    val statusFailed = R.color.chat_status_failed
    val iconEnabled = R.color.chat_icon_enabled
    val iconDisabled = R.color.chat_icon_disabled
    val bubbleSent = R.color.chat_bubble_sent
    val bubblePending = R.color.chat_bubble_pending
}
